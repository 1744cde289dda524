package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView;
import com.renrifen.editorsub.widget.VideoFrameListView;
import com.renrifen.editorsub.widget.ljkplayer.VideoPreviewView;

public abstract class ActivityVideoEditClipBinding extends ViewDataBinding {
  @NonNull
  public final CaiJianGaiBianYanseImageView cropVideoView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCBi1;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCBi169;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCBi34;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCBi916;

  @NonNull
  public final CaiJianGaiBianYanseImageView imageCZiYou;

  @NonNull
  public final LinearLayout linearCBi1;

  @NonNull
  public final LinearLayout linearCBi169;

  @NonNull
  public final LinearLayout linearCBi34;

  @NonNull
  public final LinearLayout linearCBi916;

  @NonNull
  public final LinearLayout linearCZiYou;

  @NonNull
  public final VideoPreviewView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final VideoFrameListView videoFramesView;

  protected ActivityVideoEditClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CaiJianGaiBianYanseImageView cropVideoView, TextView durationText, TextView endTimeText,
      CaiJianGaiBianYanseImageView imageCBi1, CaiJianGaiBianYanseImageView imageCBi169,
      CaiJianGaiBianYanseImageView imageCBi34, CaiJianGaiBianYanseImageView imageCBi916,
      CaiJianGaiBianYanseImageView imageCZiYou, LinearLayout linearCBi1, LinearLayout linearCBi169,
      LinearLayout linearCBi34, LinearLayout linearCBi916, LinearLayout linearCZiYou,
      VideoPreviewView preview, RelativeLayout previewLayout, TextView startTimeText,
      VideoFrameListView videoFramesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropVideoView = cropVideoView;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.imageCBi1 = imageCBi1;
    this.imageCBi169 = imageCBi169;
    this.imageCBi34 = imageCBi34;
    this.imageCBi916 = imageCBi916;
    this.imageCZiYou = imageCZiYou;
    this.linearCBi1 = linearCBi1;
    this.linearCBi169 = linearCBi169;
    this.linearCBi34 = linearCBi34;
    this.linearCBi916 = linearCBi916;
    this.linearCZiYou = linearCZiYou;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.startTimeText = startTimeText;
    this.videoFramesView = videoFramesView;
  }

  @NonNull
  public static ActivityVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditClipBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditClipBinding>inflateInternal(inflater, R.layout.activity_video_edit_clip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEditClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditClipBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityVideoEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditClipBinding>inflateInternal(inflater, R.layout.activity_video_edit_clip, null, false, component);
  }

  public static ActivityVideoEditClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityVideoEditClipBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityVideoEditClipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoEditClipBinding)bind(component, view, R.layout.activity_video_edit_clip);
  }
}
