package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class RecordScreenVideoChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final TextView textName;

  @NonNull
  public final ImageView videoThumbnail;

  protected RecordScreenVideoChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMore, ImageView imagePlay, ImageView imageShare, TextView textDuration,
      TextView textFileSize, TextView textName, ImageView videoThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMore = imageMore;
    this.imagePlay = imagePlay;
    this.imageShare = imageShare;
    this.textDuration = textDuration;
    this.textFileSize = textFileSize;
    this.textName = textName;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public static RecordScreenVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenVideoChildBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static RecordScreenVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordScreenVideoChildBinding>inflateInternal(inflater, R.layout.record_screen_video_child, root, attachToRoot, component);
  }

  @NonNull
  public static RecordScreenVideoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenVideoChildBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static RecordScreenVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordScreenVideoChildBinding>inflateInternal(inflater, R.layout.record_screen_video_child, null, false, component);
  }

  public static RecordScreenVideoChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link RecordScreenVideoChildBinding#bind(View)} }
   */
  @Deprecated
  public static RecordScreenVideoChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordScreenVideoChildBinding)bind(component, view, R.layout.record_screen_video_child);
  }
}
