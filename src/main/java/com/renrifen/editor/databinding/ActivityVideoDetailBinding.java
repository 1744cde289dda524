package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConversion;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final LinearLayout linearCompress;

  @NonNull
  public final LinearLayout linearToConversion;

  @NonNull
  public final TextView textCompress;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textVideoDuration;

  @NonNull
  public final TextView textVideoName;

  @NonNull
  public final TextView textVideoSize;

  @NonNull
  public final TextView textVideoWidthOrHeight;

  @NonNull
  public final TextView textVidtoToFormat;

  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConversion, ImageView imagePic, ImageView imagePlay, LinearLayout linearCompress,
      LinearLayout linearToConversion, TextView textCompress, TextView textType,
      TextView textVideoDuration, TextView textVideoName, TextView textVideoSize,
      TextView textVideoWidthOrHeight, TextView textVidtoToFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConversion = btnConversion;
    this.imagePic = imagePic;
    this.imagePlay = imagePlay;
    this.linearCompress = linearCompress;
    this.linearToConversion = linearToConversion;
    this.textCompress = textCompress;
    this.textType = textType;
    this.textVideoDuration = textVideoDuration;
    this.textVideoName = textVideoName;
    this.textVideoSize = textVideoSize;
    this.textVideoWidthOrHeight = textVideoWidthOrHeight;
    this.textVidtoToFormat = textVidtoToFormat;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoDetailBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoDetailBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoDetailBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
