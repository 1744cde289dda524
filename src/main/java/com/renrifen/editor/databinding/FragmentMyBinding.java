package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearFuWuXieYi;

  @NonNull
  public final LinearLayout linearPermissionSetting;

  @NonNull
  public final LinearLayout linearPrivateSetting;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final LinearLayout linearYingSiXieYi;

  @NonNull
  public final Switch switchEffect;

  @NonNull
  public final TextView textVersionName;

  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearFuWuXieYi, LinearLayout linearPermissionSetting,
      LinearLayout linearPrivateSetting, LinearLayout linearRating, LinearLayout linearYingSiXieYi,
      Switch switchEffect, TextView textVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearFuWuXieYi = linearFuWuXieYi;
    this.linearPermissionSetting = linearPermissionSetting;
    this.linearPrivateSetting = linearPrivateSetting;
    this.linearRating = linearRating;
    this.linearYingSiXieYi = linearYingSiXieYi;
    this.switchEffect = switchEffect;
    this.textVersionName = textVersionName;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentMyBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentMyBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentMyBinding#bind(View)} }
   */
  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
