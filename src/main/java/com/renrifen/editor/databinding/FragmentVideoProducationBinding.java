package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class FragmentVideoProducationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final FrameLayout linearMenu1;

  @NonNull
  public final FrameLayout linearMenu10;

  @NonNull
  public final FrameLayout linearMenu11;

  @NonNull
  public final FrameLayout linearMenu12;

  @NonNull
  public final FrameLayout linearMenu13;

  @NonNull
  public final FrameLayout linearMenu2;

  @NonNull
  public final FrameLayout linearMenu3;

  @NonNull
  public final FrameLayout linearMenu4;

  @NonNull
  public final FrameLayout linearMenu5;

  @NonNull
  public final FrameLayout linearMenu6;

  @NonNull
  public final FrameLayout linearMenu7;

  @NonNull
  public final FrameLayout linearMenu8;

  @NonNull
  public final FrameLayout linearMenu9;

  @NonNull
  public final FrameLayout linearMenuEdit;

  protected FragmentVideoProducationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAd, FrameLayout linearMenu1, FrameLayout linearMenu10,
      FrameLayout linearMenu11, FrameLayout linearMenu12, FrameLayout linearMenu13,
      FrameLayout linearMenu2, FrameLayout linearMenu3, FrameLayout linearMenu4,
      FrameLayout linearMenu5, FrameLayout linearMenu6, FrameLayout linearMenu7,
      FrameLayout linearMenu8, FrameLayout linearMenu9, FrameLayout linearMenuEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAd = linearAd;
    this.linearMenu1 = linearMenu1;
    this.linearMenu10 = linearMenu10;
    this.linearMenu11 = linearMenu11;
    this.linearMenu12 = linearMenu12;
    this.linearMenu13 = linearMenu13;
    this.linearMenu2 = linearMenu2;
    this.linearMenu3 = linearMenu3;
    this.linearMenu4 = linearMenu4;
    this.linearMenu5 = linearMenu5;
    this.linearMenu6 = linearMenu6;
    this.linearMenu7 = linearMenu7;
    this.linearMenu8 = linearMenu8;
    this.linearMenu9 = linearMenu9;
    this.linearMenuEdit = linearMenuEdit;
  }

  @NonNull
  public static FragmentVideoProducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentVideoProducationBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static FragmentVideoProducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoProducationBinding>inflateInternal(inflater, R.layout.fragment_video_producation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoProducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentVideoProducationBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static FragmentVideoProducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoProducationBinding>inflateInternal(inflater, R.layout.fragment_video_producation, null, false, component);
  }

  public static FragmentVideoProducationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentVideoProducationBinding#bind(View)} }
   */
  @Deprecated
  public static FragmentVideoProducationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoProducationBinding)bind(component, view, R.layout.fragment_video_producation);
  }
}
