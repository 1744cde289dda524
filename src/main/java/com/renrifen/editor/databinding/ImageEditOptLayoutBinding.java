package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;
import com.renrifen.editorsub.graffiti.IMGColorGroup;

public abstract class ImageEditOptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGrally;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView btnUndo;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final LinearLayout layoutOpSub;

  @NonNull
  public final SeekBar mDoodleSeekBar;

  @NonNull
  public final TextView rbDoodle;

  @NonNull
  public final TextView rbMosaic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ViewSwitcher vsOpSub;

  protected ImageEditOptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGrally, TextView btnText, TextView btnUndo, IMGColorGroup cgColors,
      LinearLayout layoutOpSub, SeekBar mDoodleSeekBar, TextView rbDoodle, TextView rbMosaic,
      TextView tvCancel, TextView tvDone, ViewSwitcher vsOpSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrally = btnGrally;
    this.btnText = btnText;
    this.btnUndo = btnUndo;
    this.cgColors = cgColors;
    this.layoutOpSub = layoutOpSub;
    this.mDoodleSeekBar = mDoodleSeekBar;
    this.rbDoodle = rbDoodle;
    this.rbMosaic = rbMosaic;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.vsOpSub = vsOpSub;
  }

  @NonNull
  public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageEditOptLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageEditOptLayoutBinding>inflateInternal(inflater, R.layout.image_edit_opt_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageEditOptLayoutBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageEditOptLayoutBinding>inflateInternal(inflater, R.layout.image_edit_opt_layout, null, false, component);
  }

  public static ImageEditOptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ImageEditOptLayoutBinding#bind(View)} }
   */
  @Deprecated
  public static ImageEditOptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageEditOptLayoutBinding)bind(component, view, R.layout.image_edit_opt_layout);
  }
}
