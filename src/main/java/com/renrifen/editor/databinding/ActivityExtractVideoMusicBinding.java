package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.VideoFrameListView;
import com.renrifen.editorsub.widget.ljkplayer.VideoPreviewView;

public abstract class ActivityExtractVideoMusicBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetAudio;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final LinearLayout linearSelectPosition;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final VideoFrameListView videoFramesView;

  protected ActivityExtractVideoMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetAudio, TextView durationText, TextView endTimeText,
      LinearLayout linearSelectPosition, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView startTimeText, VideoFrameListView videoFramesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetAudio = btnGetAudio;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.linearSelectPosition = linearSelectPosition;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.startTimeText = startTimeText;
    this.videoFramesView = videoFramesView;
  }

  @NonNull
  public static ActivityExtractVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityExtractVideoMusicBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityExtractVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExtractVideoMusicBinding>inflateInternal(inflater, R.layout.activity_extract_video_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtractVideoMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityExtractVideoMusicBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityExtractVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtractVideoMusicBinding>inflateInternal(inflater, R.layout.activity_extract_video_music, null, false, component);
  }

  public static ActivityExtractVideoMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityExtractVideoMusicBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityExtractVideoMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExtractVideoMusicBinding)bind(component, view, R.layout.activity_extract_video_music);
  }
}
