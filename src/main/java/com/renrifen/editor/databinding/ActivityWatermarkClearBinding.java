package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView;
import com.renrifen.editorsub.widget.VideoPreviewView;

public abstract class ActivityWatermarkClearBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final CaiJianGaiBianYanseImageView cropVideoView;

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
  public final TextView textTotalTime;

  protected ActivityWatermarkClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, CaiJianGaiBianYanseImageView cropVideoView, ImageView imagePause,
      SeekBar mSeekBar, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView textProgressTime, TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.cropVideoView = cropVideoView;
    this.imagePause = imagePause;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textProgressTime = textProgressTime;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityWatermarkClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWatermarkClearBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityWatermarkClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatermarkClearBinding>inflateInternal(inflater, R.layout.activity_watermark_clear, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatermarkClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWatermarkClearBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityWatermarkClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatermarkClearBinding>inflateInternal(inflater, R.layout.activity_watermark_clear, null, false, component);
  }

  public static ActivityWatermarkClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWatermarkClearBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityWatermarkClearBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWatermarkClearBinding)bind(component, view, R.layout.activity_watermark_clear);
  }
}
