package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydadex.library.R;

public abstract class ActivityRecyclerListBinding extends ViewDataBinding {
  protected ActivityRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityRecyclerListBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecyclerListBinding>inflateInternal(inflater, R.layout.activity_recycler_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityRecyclerListBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecyclerListBinding>inflateInternal(inflater, R.layout.activity_recycler_list, null, false, component);
  }

  public static ActivityRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityRecyclerListBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecyclerListBinding)bind(component, view, R.layout.activity_recycler_list);
  }
}
