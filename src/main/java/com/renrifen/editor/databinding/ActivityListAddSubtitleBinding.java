package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityListAddSubtitleBinding extends ViewDataBinding {
  protected ActivityListAddSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityListAddSubtitleBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListAddSubtitleBinding>inflateInternal(inflater, R.layout.activity_list_add_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityListAddSubtitleBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityListAddSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListAddSubtitleBinding>inflateInternal(inflater, R.layout.activity_list_add_subtitle, null, false, component);
  }

  public static ActivityListAddSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityListAddSubtitleBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityListAddSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListAddSubtitleBinding)bind(component, view, R.layout.activity_list_add_subtitle);
  }
}
