package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.VideoFrameListView;
import com.renrifen.editorsub.widget.ljkplayer.VideoPreviewView;

public abstract class ActivityVideoToGifBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDiZhiLiang;

  @NonNull
  public final AppCompatButton btnGaoZhiLiang;

  @NonNull
  public final AppCompatButton btnZhiDingYi;

  @NonNull
  public final AppCompatButton btnZhongZhiLiang;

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

  protected ActivityVideoToGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDiZhiLiang, AppCompatButton btnGaoZhiLiang, AppCompatButton btnZhiDingYi,
      AppCompatButton btnZhongZhiLiang, TextView durationText, TextView endTimeText,
      LinearLayout linearSelectPosition, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView startTimeText, VideoFrameListView videoFramesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiZhiLiang = btnDiZhiLiang;
    this.btnGaoZhiLiang = btnGaoZhiLiang;
    this.btnZhiDingYi = btnZhiDingYi;
    this.btnZhongZhiLiang = btnZhongZhiLiang;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.linearSelectPosition = linearSelectPosition;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.startTimeText = startTimeText;
    this.videoFramesView = videoFramesView;
  }

  @NonNull
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoToGifBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoToGifBinding>inflateInternal(inflater, R.layout.activity_video_to_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoToGifBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoToGifBinding>inflateInternal(inflater, R.layout.activity_video_to_gif, null, false, component);
  }

  public static ActivityVideoToGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoToGifBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoToGifBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoToGifBinding)bind(component, view, R.layout.activity_video_to_gif);
  }
}
