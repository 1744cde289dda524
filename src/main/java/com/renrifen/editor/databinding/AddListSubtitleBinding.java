package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class AddListSubtitleBinding extends ViewDataBinding {
  protected AddListSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link AddListSubtitleBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static AddListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddListSubtitleBinding>inflateInternal(inflater, R.layout.add_list_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static AddListSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link AddListSubtitleBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static AddListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddListSubtitleBinding>inflateInternal(inflater, R.layout.add_list_subtitle, null, false, component);
  }

  public static AddListSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link AddListSubtitleBinding#bind(View)} }
   */
  @Deprecated
  public static AddListSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddListSubtitleBinding)bind(component, view, R.layout.add_list_subtitle);
  }
}
