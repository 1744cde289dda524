package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.slider.RangeSlider;
import com.renrifen.editor.R;

public abstract class DialogMusicClipBinding extends ViewDataBinding {
  @NonNull
  public final TextView musicClipTxt;

  @NonNull
  public final TextView musicEndTxt;

  @NonNull
  public final TextView musicStartTxt;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  protected DialogMusicClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView musicClipTxt, TextView musicEndTxt, TextView musicStartTxt, RangeSlider rangeSlider,
      TextView tvCancel, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicClipTxt = musicClipTxt;
    this.musicEndTxt = musicEndTxt;
    this.musicStartTxt = musicStartTxt;
    this.rangeSlider = rangeSlider;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @NonNull
  public static DialogMusicClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogMusicClipBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static DialogMusicClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicClipBinding>inflateInternal(inflater, R.layout.dialog_music_clip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogMusicClipBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static DialogMusicClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicClipBinding>inflateInternal(inflater, R.layout.dialog_music_clip, null, false, component);
  }

  public static DialogMusicClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogMusicClipBinding#bind(View)} }
   */
  @Deprecated
  public static DialogMusicClipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMusicClipBinding)bind(component, view, R.layout.dialog_music_clip);
  }
}
