package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityWordFilePreviewBinding extends ViewDataBinding {
  protected ActivityWordFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWordFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWordFilePreviewBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityWordFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordFilePreviewBinding>inflateInternal(inflater, R.layout.activity_word_file_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWordFilePreviewBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityWordFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordFilePreviewBinding>inflateInternal(inflater, R.layout.activity_word_file_preview, null, false, component);
  }

  public static ActivityWordFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWordFilePreviewBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityWordFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWordFilePreviewBinding)bind(component, view, R.layout.activity_word_file_preview);
  }
}
