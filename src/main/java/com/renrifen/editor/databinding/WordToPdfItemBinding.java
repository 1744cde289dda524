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

public abstract class WordToPdfItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textType;

  protected WordToPdfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFileSize, TextView textName, TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFileSize = textFileSize;
    this.textName = textName;
    this.textType = textType;
  }

  @NonNull
  public static WordToPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link WordToPdfItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static WordToPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WordToPdfItemBinding>inflateInternal(inflater, R.layout.word_to_pdf_item, root, attachToRoot, component);
  }

  @NonNull
  public static WordToPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link WordToPdfItemBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static WordToPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WordToPdfItemBinding>inflateInternal(inflater, R.layout.word_to_pdf_item, null, false, component);
  }

  public static WordToPdfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link WordToPdfItemBinding#bind(View)} }
   */
  @Deprecated
  public static WordToPdfItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WordToPdfItemBinding)bind(component, view, R.layout.word_to_pdf_item);
  }
}
