package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class SelCoverItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selCoverIv;

  protected SelCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selCoverIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selCoverIv = selCoverIv;
  }

  @NonNull
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link SelCoverItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelCoverItemBinding>inflateInternal(inflater, R.layout.sel_cover_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link SelCoverItemBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelCoverItemBinding>inflateInternal(inflater, R.layout.sel_cover_item, null, false, component);
  }

  public static SelCoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link SelCoverItemBinding#bind(View)} }
   */
  @Deprecated
  public static SelCoverItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelCoverItemBinding)bind(component, view, R.layout.sel_cover_item);
  }
}
