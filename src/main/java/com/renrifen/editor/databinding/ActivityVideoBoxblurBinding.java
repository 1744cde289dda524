/*
 * Exposes ten views of R.layout.activity_video_boxblur as final fields, including a Button, a
 * FrameLayout, a plain View, a SeekBar, three TextViews and a preview view inside a
 * RelativeLayout. Static inflate overloads build the view tree from that layout, and bind wraps a
 * root view already built from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, and a subclass fills
 * every field in the protected constructor.
 */
package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.ijkplayer.VideoPreviewView;

public abstract class ActivityVideoBoxblurBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBoxblur;

  /**
   * This field is a FrameLayout, not a Button, so only FrameLayout and View members can be called
   * on it without a cast.
   */
  @NonNull
  public final FrameLayout btnColor;

  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final SeekBar mSeekBar;

  /**
   * Typed as the ijkplayer VideoPreviewView, so whatever is put into this field must be that exact
   * class.
   */
  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  /**
   * This field is typed only as View, so only View members can be called on it without a cast.
   */
  @NonNull
  public final View selectBackgroundColor;

  @NonNull
  public final TextView textProgressTime;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTotalTime;

  /**
   * The parameters follow alphabetical field order. The subclass chooses a slot for each by
   * position, so the two lists must change together.
   */
  protected ActivityVideoBoxblurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBoxblur, FrameLayout btnColor, ImageView imagePause, SeekBar mSeekBar,
      VideoPreviewView preview, RelativeLayout previewLayout, View selectBackgroundColor,
      TextView textProgressTime, TextView textSize, TextView textTotalTime) {
    // A local field count of 0 means this binding registers no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoxblur = btnBoxblur;
    this.btnColor = btnColor;
    this.imagePause = imagePause;
    this.mSeekBar = mSeekBar;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.selectBackgroundColor = selectBackgroundColor;
    this.textProgressTime = textProgressTime;
    this.textSize = textSize;
    this.textTotalTime = textTotalTime;
  }

  @NonNull
  public static ActivityVideoBoxblurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoBoxblurBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoBoxblurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only place in the class, besides the parentless variant, that names the layout
    // id for inflation.
    return ViewDataBinding.<ActivityVideoBoxblurBinding>inflateInternal(inflater, R.layout.activity_video_boxblur, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBoxblurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoBoxblurBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoBoxblurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, and attachToRoot is false.
    return ViewDataBinding.<ActivityVideoBoxblurBinding>inflateInternal(inflater, R.layout.activity_video_boxblur, null, false, component);
  }

  public static ActivityVideoBoxblurBinding bind(@NonNull View view) {
    // Uses the default component, consistent with the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoBoxblurBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoBoxblurBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_video_boxblur, or the binding returned cannot be of
    // this type.
    return (ActivityVideoBoxblurBinding)bind(component, view, R.layout.activity_video_boxblur);
  }
}
