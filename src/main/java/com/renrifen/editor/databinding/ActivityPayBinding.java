package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView textPaySuccess;

  @NonNull
  public final TextView textPrice;

  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, TextView textPaySuccess, TextView textPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.textPaySuccess = textPaySuccess;
    this.textPrice = textPrice;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityPayBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityPayBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityPayBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
