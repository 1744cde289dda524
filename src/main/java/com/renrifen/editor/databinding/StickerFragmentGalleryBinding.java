package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class StickerFragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  protected StickerFragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  @NonNull
  public static StickerFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link StickerFragmentGalleryBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static StickerFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StickerFragmentGalleryBinding>inflateInternal(inflater, R.layout.sticker_fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static StickerFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link StickerFragmentGalleryBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static StickerFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StickerFragmentGalleryBinding>inflateInternal(inflater, R.layout.sticker_fragment_gallery, null, false, component);
  }

  public static StickerFragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link StickerFragmentGalleryBinding#bind(View)} }
   */
  @Deprecated
  public static StickerFragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (StickerFragmentGalleryBinding)bind(component, view, R.layout.sticker_fragment_gallery);
  }
}
