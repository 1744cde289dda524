/*
 * Gives typed, final access to the two views of R.layout.activity_short_video_clear_watermark that
 * carry ids: a TextView and a ClearEditText. Static methods build that access either by inflating
 * the layout or by wrapping a root view already inflated from it. Each overload without a
 * component argument looks up DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin, which passes the layout id to ViewDataBinding.
 */
package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.R;
import com.cydadex.library.view.ClearEditText;

public abstract class ActivityShortVideoClearWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnParse;

  @NonNull
  public final ClearEditText textVideoLink;

  /**
   * A subclass calls this with views it has already looked up. Because the fields are final, they
   * keep pointing at those views for the binding's whole life.
   */
  protected ActivityShortVideoClearWatermarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnParse, ClearEditText textVideoLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParse = btnParse;
    this.textVideoLink = textVideoLink;
  }

  @NonNull
  public static ActivityShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityShortVideoClearWatermarkBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShortVideoClearWatermarkBinding>inflateInternal(inflater, R.layout.activity_short_video_clear_watermark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityShortVideoClearWatermarkBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout's root view stays detached until a caller
    // adds it to a container.
    return ViewDataBinding.<ActivityShortVideoClearWatermarkBinding>inflateInternal(inflater, R.layout.activity_short_video_clear_watermark, null, false, component);
  }

  public static ActivityShortVideoClearWatermarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityShortVideoClearWatermarkBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityShortVideoClearWatermarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_short_video_clear_watermark, because the layout id is
    // what selects the class this result is cast to.
    return (ActivityShortVideoClearWatermarkBinding)bind(component, view, R.layout.activity_short_video_clear_watermark);
  }
}
