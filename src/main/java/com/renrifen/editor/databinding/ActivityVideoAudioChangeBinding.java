/*
 * Exposes the views of R.layout.activity_video_audio_change as final public fields: a
 * RelativeLayout around a preview view, an ImageView, a SeekBar, six TextViews and a
 * RecordAudioView. Callers get an instance from inflate, which builds the view tree from the
 * layout, or from bind, which wraps a root view already built from it. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The
 * concrete subclass fills every field exactly once in its constructor.
 */
package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.R;
import com.renrifen.editorsub.music.recode.RecordAudioView;
import com.renrifen.editorsub.widget.VideoPreviewView;

/**
 * Holds the eleven id-bearing views of R.layout.activity_video_audio_change. preview is
 * com.renrifen.editorsub.widget.VideoPreviewView, a different class from the ijkplayer
 * VideoPreviewView that ActivityVideoBoxblurBinding uses, so swapping the import breaks the cast
 * in the implementation.
 */
public abstract class ActivityVideoAudioChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final RecordAudioView mRecordAudioView;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final VideoPreviewView preview;

  /**
   * Backed by the view whose id is preview_layout; the underscore is dropped in the field name.
   */
  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView textAudioSetting;

  @NonNull
  public final TextView textLocalAudio;

  @NonNull
  public final TextView textProgressTime;

  @NonNull
  public final TextView textSwitchVideoAudio;

  @NonNull
  public final TextView textSwitchVideoBackgroundAudio;

  @NonNull
  public final TextView textTotalTime;

  /**
   * The eleven views arrive in alphabetical field order. The subclass matches each one to a slot
   * by position, so any added or reordered parameter needs the same change in both constructors.
   */
  protected ActivityVideoAudioChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePause, RecordAudioView mRecordAudioView,
      SeekBar mSeekBar, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView textAudioSetting, TextView textLocalAudio, TextView textProgressTime,
      TextView textSwitchVideoAudio, TextView textSwitchVideoBackgroundAudio,
      TextView textTotalTime) {
    // The local field count passed up is 0, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePause = imagePause;
    this.mRecordAudioView = mRecordAudioView;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textAudioSetting = textAudioSetting;
    this.textLocalAudio = textLocalAudio;
    this.textProgressTime = textProgressTime;
    this.textSwitchVideoAudio = textSwitchVideoAudio;
    this.textSwitchVideoBackgroundAudio = textSwitchVideoBackgroundAudio;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVideoAudioChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoAudioChangeBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoAudioChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, and both name the same
    // layout id.
    return ViewDataBinding.<ActivityVideoAudioChangeBinding>inflateInternal(inflater, R.layout.activity_video_audio_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoAudioChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoAudioChangeBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoAudioChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityVideoAudioChangeBinding>inflateInternal(inflater, R.layout.activity_video_audio_change, null, false, component);
  }

  public static ActivityVideoAudioChangeBinding bind(@NonNull View view) {
    // Wraps a view inflated from activity_video_audio_change without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoAudioChangeBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoAudioChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout being activity_video_audio_change. The root of another
    // layout would not yield this type.
    return (ActivityVideoAudioChangeBinding)bind(component, view, R.layout.activity_video_audio_change);
  }
}
