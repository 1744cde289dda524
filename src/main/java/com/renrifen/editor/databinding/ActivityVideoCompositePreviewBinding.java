package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.VideoPreviewView;

public abstract class ActivityVideoCompositePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  protected ActivityVideoCompositePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePause, VideoPreviewView preview, RelativeLayout previewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePause = imagePause;
    this.preview = preview;
    this.previewLayout = previewLayout;
  }

  @NonNull
  public static ActivityVideoCompositePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompositePreviewBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCompositePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCompositePreviewBinding>inflateInternal(inflater, R.layout.activity_video_composite_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCompositePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompositePreviewBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCompositePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCompositePreviewBinding>inflateInternal(inflater, R.layout.activity_video_composite_preview, null, false, component);
  }

  public static ActivityVideoCompositePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoCompositePreviewBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoCompositePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoCompositePreviewBinding)bind(component, view, R.layout.activity_video_composite_preview);
  }
}
