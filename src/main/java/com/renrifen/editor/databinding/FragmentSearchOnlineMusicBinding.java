package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class FragmentSearchOnlineMusicBinding extends ViewDataBinding {
  protected FragmentSearchOnlineMusicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSearchOnlineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentSearchOnlineMusicBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static FragmentSearchOnlineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchOnlineMusicBinding>inflateInternal(inflater, R.layout.fragment_search_online_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchOnlineMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentSearchOnlineMusicBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static FragmentSearchOnlineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchOnlineMusicBinding>inflateInternal(inflater, R.layout.fragment_search_online_music, null, false, component);
  }

  public static FragmentSearchOnlineMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentSearchOnlineMusicBinding#bind(View)} }
   */
  @Deprecated
  public static FragmentSearchOnlineMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchOnlineMusicBinding)bind(component, view, R.layout.fragment_search_online_music);
  }
}
