package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class VideoCompositeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final TextView textName;

  protected VideoCompositeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteBtn, ImageView imagePic, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.imagePic = imagePic;
    this.textName = textName;
  }

  @NonNull
  public static VideoCompositeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link VideoCompositeItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static VideoCompositeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoCompositeItemBinding>inflateInternal(inflater, R.layout.video_composite_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCompositeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link VideoCompositeItemBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static VideoCompositeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoCompositeItemBinding>inflateInternal(inflater, R.layout.video_composite_item, null, false, component);
  }

  public static VideoCompositeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link VideoCompositeItemBinding#bind(View)} }
   */
  @Deprecated
  public static VideoCompositeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoCompositeItemBinding)bind(component, view, R.layout.video_composite_item);
  }
}
