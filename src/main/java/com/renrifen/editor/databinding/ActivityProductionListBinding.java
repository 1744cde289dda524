package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cydadex.library.view.EmptyLayout;
import com.renrifen.editor.R;

public abstract class ActivityProductionListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout mEmptyLayout;

  @NonNull
  public final RecyclerView mListView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  protected ActivityProductionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout mEmptyLayout, RecyclerView mListView, SwipeRefreshLayout mSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEmptyLayout = mEmptyLayout;
    this.mListView = mListView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @NonNull
  public static ActivityProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityProductionListBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductionListBinding>inflateInternal(inflater, R.layout.activity_production_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityProductionListBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductionListBinding>inflateInternal(inflater, R.layout.activity_production_list, null, false, component);
  }

  public static ActivityProductionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityProductionListBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityProductionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductionListBinding)bind(component, view, R.layout.activity_production_list);
  }
}
