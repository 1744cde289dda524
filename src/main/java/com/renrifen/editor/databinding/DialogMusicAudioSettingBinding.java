package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrifen.editor.R;

public abstract class DialogMusicAudioSettingBinding extends ViewDataBinding {
  protected DialogMusicAudioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogMusicAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogMusicAudioSettingBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static DialogMusicAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicAudioSettingBinding>inflateInternal(inflater, R.layout.dialog_music_audio_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogMusicAudioSettingBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static DialogMusicAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicAudioSettingBinding>inflateInternal(inflater, R.layout.dialog_music_audio_setting, null, false, component);
  }

  public static DialogMusicAudioSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DialogMusicAudioSettingBinding#bind(View)} }
   */
  @Deprecated
  public static DialogMusicAudioSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMusicAudioSettingBinding)bind(component, view, R.layout.dialog_music_audio_setting);
  }
}
