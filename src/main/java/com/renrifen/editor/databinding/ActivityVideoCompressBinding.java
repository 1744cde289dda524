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
import com.renrifen.editorsub.widget.VideoPreviewView;

public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDiZhiLiang;

  @NonNull
  public final TextView btnGaoZhiLiang;

  @NonNull
  public final TextView btnZhiDingYi;

  @NonNull
  public final TextView btnZhongZhiLiang;

  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView textProgressTime;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTotalTime;

  protected ActivityVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDiZhiLiang, TextView btnGaoZhiLiang, TextView btnZhiDingYi,
      TextView btnZhongZhiLiang, ImageView imagePause, SeekBar mSeekBar, VideoPreviewView preview,
      RelativeLayout previewLayout, TextView textProgressTime, TextView textSize,
      TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiZhiLiang = btnDiZhiLiang;
    this.btnGaoZhiLiang = btnGaoZhiLiang;
    this.btnZhiDingYi = btnZhiDingYi;
    this.btnZhongZhiLiang = btnZhongZhiLiang;
    this.imagePause = imagePause;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textProgressTime = textProgressTime;
    this.textSize = textSize;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompressBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCompressBinding>inflateInternal(inflater, R.layout.activity_video_compress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompressBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCompressBinding>inflateInternal(inflater, R.layout.activity_video_compress, null, false, component);
  }

  public static ActivityVideoCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompressBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoCompressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoCompressBinding)bind(component, view, R.layout.activity_video_compress);
  }
}
