package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class RecordScreenshotChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePic;

  protected RecordScreenshotChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMore, ImageView imagePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMore = imageMore;
    this.imagePic = imagePic;
  }

  @NonNull
  public static RecordScreenshotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenshotChildBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static RecordScreenshotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordScreenshotChildBinding>inflateInternal(inflater, R.layout.record_screenshot_child, root, attachToRoot, component);
  }

  @NonNull
  public static RecordScreenshotChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenshotChildBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static RecordScreenshotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordScreenshotChildBinding>inflateInternal(inflater, R.layout.record_screenshot_child, null, false, component);
  }

  public static RecordScreenshotChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenshotChildBinding#bind(View)} }
   */
  @Deprecated
  public static RecordScreenshotChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordScreenshotChildBinding)bind(component, view, R.layout.record_screenshot_child);
  }
}
