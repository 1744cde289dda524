package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydadex.library.R;

public abstract class DialogOfflineTrainCommentBinding extends ViewDataBinding {
  protected DialogOfflineTrainCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogOfflineTrainCommentBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOfflineTrainCommentBinding>inflateInternal(inflater, R.layout.dialog_offline_train_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogOfflineTrainCommentBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOfflineTrainCommentBinding>inflateInternal(inflater, R.layout.dialog_offline_train_comment, null, false, component);
  }

  public static DialogOfflineTrainCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogOfflineTrainCommentBinding#bind(View)} }
   */
  @Deprecated
  public static DialogOfflineTrainCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOfflineTrainCommentBinding)bind(component, view, R.layout.dialog_offline_train_comment);
  }
}
