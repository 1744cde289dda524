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
import com.renrifen.editorsub.widget.VideoPreviewView;

public abstract class ActivityVideoEditSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveGallery;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imageMusic;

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

  protected ActivityVideoEditSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveGallery, Button btnShare, ImageView imageMusic, ImageView imagePause,
      SeekBar mSeekBar, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView textProgressTime, TextView textSize, TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveGallery = btnSaveGallery;
    this.btnShare = btnShare;
    this.imageMusic = imageMusic;
    this.imagePause = imagePause;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.textProgressTime = textProgressTime;
    this.textSize = textSize;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditSuccessBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditSuccessBinding>inflateInternal(inflater, R.layout.activity_video_edit_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditSuccessBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditSuccessBinding>inflateInternal(inflater, R.layout.activity_video_edit_success, null, false, component);
  }

  public static ActivityVideoEditSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditSuccessBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoEditSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoEditSuccessBinding)bind(component, view, R.layout.activity_video_edit_success);
  }
}
