package com.belralix.videoclipeditviewtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belralix.hd.editor.widget.KitVideoEdit;
import com.belralix.videoclipeditviewtest.R;

public abstract class ActivityVideoEditerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvPaster;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final KitVideoEdit videoEdit;

  protected ActivityVideoEditerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBgm, TextView tvFilter, TextView tvMotion, TextView tvPaster, TextView tvSpeed,
      TextView tvSubtitle, TextView tvText, KitVideoEdit videoEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBgm = tvBgm;
    this.tvFilter = tvFilter;
    this.tvMotion = tvMotion;
    this.tvPaster = tvPaster;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
    this.videoEdit = videoEdit;
  }

  @NonNull
  public static ActivityVideoEditerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditerBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEditerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditerBinding>inflateInternal(inflater, R.layout.activity_video_editer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEditerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditerBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEditerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditerBinding>inflateInternal(inflater, R.layout.activity_video_editer, null, false, component);
  }

  public static ActivityVideoEditerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditerBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoEditerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoEditerBinding)bind(component, view, R.layout.activity_video_editer);
  }
}
