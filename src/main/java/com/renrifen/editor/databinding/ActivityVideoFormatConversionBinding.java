package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renrifen.editor.R;

public abstract class ActivityVideoFormatConversionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView mEmptyRecyclerView;

  @NonNull
  public final EditText searchContent;

  protected ActivityVideoFormatConversionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, RecyclerView mEmptyRecyclerView, EditText searchContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.searchContent = searchContent;
  }

  @NonNull
  public static ActivityVideoFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoFormatConversionBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFormatConversionBinding>inflateInternal(inflater, R.layout.activity_video_format_conversion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoFormatConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoFormatConversionBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFormatConversionBinding>inflateInternal(inflater, R.layout.activity_video_format_conversion, null, false, component);
  }

  public static ActivityVideoFormatConversionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoFormatConversionBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoFormatConversionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoFormatConversionBinding)bind(component, view, R.layout.activity_video_format_conversion);
  }
}
