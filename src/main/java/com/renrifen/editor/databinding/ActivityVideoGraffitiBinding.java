package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;
import com.renrifen.editorsub.graffiti.IMGColorGroup;
import com.renrifen.editorsub.graffiti.IMGView;
import com.renrifen.editorsub.widget.VideoPreviewView;

public abstract class ActivityVideoGraffitiBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGrally;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView btnUndo;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGView imageCanvas;

  @NonNull
  public final LinearLayout layoutOpSub;

  @NonNull
  public final LinearLayout linearControl;

  @NonNull
  public final SeekBar mDoodleSeekBar;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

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

  protected ActivityVideoGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGrally, TextView btnText, TextView btnUndo, IMGColorGroup cgColors,
      IMGView imageCanvas, LinearLayout layoutOpSub, LinearLayout linearControl,
      SeekBar mDoodleSeekBar, VideoPreviewView preview, RelativeLayout previewLayout,
      TextView rbDoodle, TextView rbMosaic, TextView tvCancel, TextView tvDone,
      ViewSwitcher vsOpSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrally = btnGrally;
    this.btnText = btnText;
    this.btnUndo = btnUndo;
    this.cgColors = cgColors;
    this.imageCanvas = imageCanvas;
    this.layoutOpSub = layoutOpSub;
    this.linearControl = linearControl;
    this.mDoodleSeekBar = mDoodleSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.rbDoodle = rbDoodle;
    this.rbMosaic = rbMosaic;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.vsOpSub = vsOpSub;
  }

  @NonNull
  public static ActivityVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoGraffitiBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoGraffitiBinding>inflateInternal(inflater, R.layout.activity_video_graffiti, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoGraffitiBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoGraffitiBinding>inflateInternal(inflater, R.layout.activity_video_graffiti, null, false, component);
  }

  public static ActivityVideoGraffitiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoGraffitiBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoGraffitiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoGraffitiBinding)bind(component, view, R.layout.activity_video_graffiti);
  }
}
