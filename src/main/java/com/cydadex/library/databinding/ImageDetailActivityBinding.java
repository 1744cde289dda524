package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydadex.library.R;

public abstract class ImageDetailActivityBinding extends ViewDataBinding {
  protected ImageDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageDetailActivityBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageDetailActivityBinding>inflateInternal(inflater, R.layout.image_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageDetailActivityBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageDetailActivityBinding>inflateInternal(inflater, R.layout.image_detail_activity, null, false, component);
  }

  public static ImageDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageDetailActivityBinding#bind(View)} }
   */
  @Deprecated
  public static ImageDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageDetailActivityBinding)bind(component, view, R.layout.image_detail_activity);
  }
}
