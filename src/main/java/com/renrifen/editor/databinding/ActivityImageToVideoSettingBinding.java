package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityImageToVideoSettingBinding extends ViewDataBinding {
  protected ActivityImageToVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityImageToVideoSettingBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageToVideoSettingBinding>inflateInternal(inflater, R.layout.activity_image_to_video_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityImageToVideoSettingBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityImageToVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageToVideoSettingBinding>inflateInternal(inflater, R.layout.activity_image_to_video_setting, null, false, component);
  }

  public static ActivityImageToVideoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityImageToVideoSettingBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityImageToVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageToVideoSettingBinding)bind(component, view, R.layout.activity_image_to_video_setting);
  }
}
