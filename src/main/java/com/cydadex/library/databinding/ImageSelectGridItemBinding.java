package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydadex.library.R;

public abstract class ImageSelectGridItemBinding extends ViewDataBinding {
  protected ImageSelectGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageSelectGridItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageSelectGridItemBinding>inflateInternal(inflater, R.layout.image_select_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageSelectGridItemBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageSelectGridItemBinding>inflateInternal(inflater, R.layout.image_select_grid_item, null, false, component);
  }

  public static ImageSelectGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageSelectGridItemBinding#bind(View)} }
   */
  @Deprecated
  public static ImageSelectGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageSelectGridItemBinding)bind(component, view, R.layout.image_select_grid_item);
  }
}
