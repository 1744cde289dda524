package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renrifen.editor.R;

public abstract class ActivityWordToPdfBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RecyclerView mEmptyRecyclerView;

  @NonNull
  public final EditText searchContent;

  protected ActivityWordToPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, RecyclerView mEmptyRecyclerView, EditText searchContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.searchContent = searchContent;
  }

  @NonNull
  public static ActivityWordToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWordToPdfBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityWordToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordToPdfBinding>inflateInternal(inflater, R.layout.activity_word_to_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWordToPdfBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityWordToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordToPdfBinding>inflateInternal(inflater, R.layout.activity_word_to_pdf, null, false, component);
  }

  public static ActivityWordToPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityWordToPdfBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityWordToPdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWordToPdfBinding)bind(component, view, R.layout.activity_word_to_pdf);
  }
}
