package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;
import com.renrifen.editorsub.music.recode.RecordAudioView;
import com.renrifen.editorsub.widget.ljkplayer.VideoPreviewView;

public abstract class ActivityVideoDubbingBinding extends ViewDataBinding {
  @NonNull
  public final RecordAudioView mRecordAudioView;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView textProgressTime;

  @NonNull
  public final TextView textTotalTime;

  protected ActivityVideoDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecordAudioView mRecordAudioView, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView textProgressTime, TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecordAudioView = mRecordAudioView;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textProgressTime = textProgressTime;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVideoDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoDubbingBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDubbingBinding>inflateInternal(inflater, R.layout.activity_video_dubbing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoDubbingBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDubbingBinding>inflateInternal(inflater, R.layout.activity_video_dubbing, null, false, component);
  }

  public static ActivityVideoDubbingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoDubbingBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoDubbingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoDubbingBinding)bind(component, view, R.layout.activity_video_dubbing);
  }
}
