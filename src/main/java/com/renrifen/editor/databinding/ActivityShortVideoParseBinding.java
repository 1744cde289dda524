/*
 * Gives typed, final access to three views of R.layout.activity_short_video_parse: a FillVideoView
 * and two Buttons. Static inflate and bind overloads create the binding either by inflating the
 * layout or by wrapping an existing root view. Overloads lacking a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which pass the
 * layout id to ViewDataBinding so the matching subclass builds the instance.
 */
package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.R;
import com.cydadex.library.view.FillVideoView;

public abstract class ActivityShortVideoParseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrEditor;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FillVideoView mVideoView;

  /**
   * Parameters come in alphabetical field order, not slot order. The subclass pairs each one with
   * a slot, so reordering them here needs the same change there.
   */
  protected ActivityShortVideoParseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOrEditor, Button btnSave, FillVideoView mVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrEditor = btnOrEditor;
    this.btnSave = btnSave;
    this.mVideoView = mVideoView;
  }

  @NonNull
  public static ActivityShortVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityShortVideoParseBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityShortVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding constructs. A different id here
    // would break the cast to this type.
    return ViewDataBinding.<ActivityShortVideoParseBinding>inflateInternal(inflater, R.layout.activity_short_video_parse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShortVideoParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityShortVideoParseBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityShortVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is created with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityShortVideoParseBinding>inflateInternal(inflater, R.layout.activity_short_video_parse, null, false, component);
  }

  public static ActivityShortVideoParseBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches what inflate would have produced for the
    // same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityShortVideoParseBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityShortVideoParseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_short_video_parse for the cast to this type to hold.
    return (ActivityShortVideoParseBinding)bind(component, view, R.layout.activity_short_video_parse);
  }
}
