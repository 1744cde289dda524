package com.belralix.videoclipeditviewtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belralix.hd.editor.widget.EditorPreviewLayout;
import com.belralix.videoclipeditviewtest.R;

public abstract class ActivityVideoEffectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout effectContainer;

  @NonNull
  public final EditorPreviewLayout effectPreview;

  protected ActivityVideoEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout effectContainer, EditorPreviewLayout effectPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectContainer = effectContainer;
    this.effectPreview = effectPreview;
  }

  @NonNull
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEffectBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEffectBinding>inflateInternal(inflater, R.layout.activity_video_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEffectBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEffectBinding>inflateInternal(inflater, R.layout.activity_video_effect, null, false, component);
  }

  public static ActivityVideoEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEffectBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoEffectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoEffectBinding)bind(component, view, R.layout.activity_video_effect);
  }
}
