package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.ThumbnailSelTimeView;
import com.renrifen.editorsub.widget.VideoPreviewView;

public abstract class ActivitySettingVideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGallery;

  @NonNull
  public final RecyclerView cutRecyclerView;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView selCoverTv;

  @NonNull
  public final ThumbnailSelTimeView thumbSelTimeView;

  protected ActivitySettingVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGallery, RecyclerView cutRecyclerView, VideoPreviewView preview,
      ImageView previewImage, RelativeLayout previewLayout, TextView selCoverTv,
      ThumbnailSelTimeView thumbSelTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGallery = btnGallery;
    this.cutRecyclerView = cutRecyclerView;
    this.preview = preview;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.selCoverTv = selCoverTv;
    this.thumbSelTimeView = thumbSelTimeView;
  }

  @NonNull
  public static ActivitySettingVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivitySettingVideoCoverBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivitySettingVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingVideoCoverBinding>inflateInternal(inflater, R.layout.activity_setting_video_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivitySettingVideoCoverBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivitySettingVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingVideoCoverBinding>inflateInternal(inflater, R.layout.activity_setting_video_cover, null, false, component);
  }

  public static ActivitySettingVideoCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivitySettingVideoCoverBinding#bind(View)} }
   */
  @Deprecated
  public static ActivitySettingVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingVideoCoverBinding)bind(component, view, R.layout.activity_setting_video_cover);
  }
}
