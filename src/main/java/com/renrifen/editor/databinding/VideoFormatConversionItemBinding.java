package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class VideoFormatConversionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textName;

  protected VideoFormatConversionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textName = textName;
  }

  @NonNull
  public static VideoFormatConversionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link VideoFormatConversionItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static VideoFormatConversionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoFormatConversionItemBinding>inflateInternal(inflater, R.layout.video_format_conversion_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFormatConversionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link VideoFormatConversionItemBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static VideoFormatConversionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoFormatConversionItemBinding>inflateInternal(inflater, R.layout.video_format_conversion_item, null, false, component);
  }

  public static VideoFormatConversionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link VideoFormatConversionItemBinding#bind(View)} }
   */
  @Deprecated
  public static VideoFormatConversionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoFormatConversionItemBinding)bind(component, view, R.layout.video_format_conversion_item);
  }
}
