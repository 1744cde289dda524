package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityListAddTextBinding extends ViewDataBinding {
  protected ActivityListAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityListAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityListAddTextBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityListAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListAddTextBinding>inflateInternal(inflater, R.layout.activity_list_add_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityListAddTextBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityListAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListAddTextBinding>inflateInternal(inflater, R.layout.activity_list_add_text, null, false, component);
  }

  public static ActivityListAddTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityListAddTextBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityListAddTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListAddTextBinding)bind(component, view, R.layout.activity_list_add_text);
  }
}
