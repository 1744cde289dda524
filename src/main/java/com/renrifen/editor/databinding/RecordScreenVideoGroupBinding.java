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

public abstract class RecordScreenVideoGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitle2;

  protected RecordScreenVideoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, TextView textTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textTitle2 = textTitle2;
  }

  @NonNull
  public static RecordScreenVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenVideoGroupBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static RecordScreenVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordScreenVideoGroupBinding>inflateInternal(inflater, R.layout.record_screen_video_group, root, attachToRoot, component);
  }

  @NonNull
  public static RecordScreenVideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenVideoGroupBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static RecordScreenVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordScreenVideoGroupBinding>inflateInternal(inflater, R.layout.record_screen_video_group, null, false, component);
  }

  public static RecordScreenVideoGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenVideoGroupBinding#bind(View)} }
   */
  @Deprecated
  public static RecordScreenVideoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordScreenVideoGroupBinding)bind(component, view, R.layout.record_screen_video_group);
  }
}
