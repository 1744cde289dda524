/*
 * Holds typed, final references to eight views of R.layout.activity_video_composite: a
 * FloatingActionButton, two Buttons, a LinearLayout, a ConstraintLayout, an EmptyLayout, a
 * RecyclerView and a TextView. Static inflate and bind methods are the entry points. Each overload
 * without a component fetches DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload that hands the layout id to ViewDataBinding, which constructs the concrete binding.
 */
package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrifen.editor.R;
import com.cydadex.library.view.EmptyLayout;

public abstract class ActivityVideoCompositeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final Button btnComposite;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final LinearLayout linearContentMore;

  /**
   * This field is typed as a ConstraintLayout, not a LinearLayout, so LinearLayout members are not
   * available on it.
   */
  @NonNull
  public final ConstraintLayout linearList;

  @NonNull
  public final EmptyLayout mEmptyLayout;

  /**
   * The field holds a plain androidx RecyclerView, so its adapter and layout manager must be set
   * through the standard RecyclerView API.
   */
  @NonNull
  public final RecyclerView mEmptyRecyclerView;

  @NonNull
  public final TextView textHine;

  /**
   * The parameter order is alphabetical by field name. Whatever supplies the views must pass them
   * in this exact order, or the casts will not line up.
   */
  protected ActivityVideoCompositeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnAdd, Button btnComposite, Button btnPreview,
      LinearLayout linearContentMore, ConstraintLayout linearList, EmptyLayout mEmptyLayout,
      RecyclerView mEmptyRecyclerView, TextView textHine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnComposite = btnComposite;
    this.btnPreview = btnPreview;
    this.linearContentMore = linearContentMore;
    this.linearList = linearList;
    this.mEmptyLayout = mEmptyLayout;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.textHine = textHine;
  }

  @NonNull
  public static ActivityVideoCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. Otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompositeBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is what makes ViewDataBinding return a binding of this type.
    return ViewDataBinding.<ActivityVideoCompositeBinding>inflateInternal(inflater, R.layout.activity_video_composite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless path: nothing is attached until the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompositeBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not set up against any container at
    // inflation time.
    return ViewDataBinding.<ActivityVideoCompositeBinding>inflateInternal(inflater, R.layout.activity_video_composite, null, false, component);
  }

  public static ActivityVideoCompositeBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_video_composite, so the layout is not
    // inflated a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompositeBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoCompositeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of activity_video_composite.
    return (ActivityVideoCompositeBinding)bind(component, view, R.layout.activity_video_composite);
  }
}
