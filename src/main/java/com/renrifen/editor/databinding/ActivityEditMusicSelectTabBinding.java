package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityEditMusicSelectTabBinding extends ViewDataBinding {
  protected ActivityEditMusicSelectTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityEditMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityEditMusicSelectTabBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityEditMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMusicSelectTabBinding>inflateInternal(inflater, R.layout.activity_edit_music_select_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityEditMusicSelectTabBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityEditMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMusicSelectTabBinding>inflateInternal(inflater, R.layout.activity_edit_music_select_tab, null, false, component);
  }

  public static ActivityEditMusicSelectTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityEditMusicSelectTabBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityEditMusicSelectTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditMusicSelectTabBinding)bind(component, view, R.layout.activity_edit_music_select_tab);
  }
}
