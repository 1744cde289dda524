/*
 * Data-binding base for the actionbar_layout layout. It exposes that layout's six id-bearing views
 * as final fields and one nullable Boolean variable, isBlackTitle, whose setter a subclass must
 * implement. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.actionbar_layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydadex.library.R;

public abstract class ActionbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The concrete setter stores the variable here, and getIsBlackTitle returns it as it is, null
   * included.
   */
  protected Boolean mIsBlackTitle;

  /**
   * The generated implementation calls this with the views it found in the inflated tree.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ActionbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, FrameLayout bannerLayout, FrameLayout contentLayout,
      LinearLayout rightLayout, RelativeLayout titleBar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.rightLayout = rightLayout;
    this.titleBar = titleBar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setIsBlackTitle(@Nullable Boolean isBlackTitle);

  @Nullable
  public Boolean getIsBlackTitle() {
    return mIsBlackTitle;
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActionbarLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it, cast to
    // this type.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActionbarLayoutBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, a parent's layout params are not applied to the inflated
    // root.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, null, false, component);
  }

  public static ActionbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActionbarLayoutBinding#bind(View)} }
   */
  @Deprecated
  public static ActionbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id tells DataBindingUtil which binding
    // class belongs to it.
    return (ActionbarLayoutBinding)bind(component, view, R.layout.actionbar_layout);
  }
}
