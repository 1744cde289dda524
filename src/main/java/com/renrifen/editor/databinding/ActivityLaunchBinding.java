package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAdSplash;

  @NonNull
  public final TextView textTilte1;

  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAdSplash, TextView textTilte1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAdSplash = linearAdSplash;
    this.textTilte1 = textTilte1;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityLaunchBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityLaunchBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  public static ActivityLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityLaunchBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
