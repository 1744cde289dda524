package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityHomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;

  protected ActivityHomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePic = imagePic;
  }

  @NonNull
  public static ActivityHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityHomeBannerItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBannerItemBinding>inflateInternal(inflater, R.layout.activity_home_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityHomeBannerItemBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBannerItemBinding>inflateInternal(inflater, R.layout.activity_home_banner_item, null, false, component);
  }

  public static ActivityHomeBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityHomeBannerItemBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityHomeBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBannerItemBinding)bind(component, view, R.layout.activity_home_banner_item);
  }
}
