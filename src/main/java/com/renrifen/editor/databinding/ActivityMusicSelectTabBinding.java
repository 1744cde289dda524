package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.renrifen.editor.R;

public abstract class ActivityMusicSelectTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnVideoGet;

  @NonNull
  public final TextView btnVideoRecord;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  protected ActivityMusicSelectTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnVideoGet, TextView btnVideoRecord, TabLayout mTabLayout, ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoGet = btnVideoGet;
    this.btnVideoRecord = btnVideoRecord;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityMusicSelectTabBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static ActivityMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicSelectTabBinding>inflateInternal(inflater, R.layout.activity_music_select_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityMusicSelectTabBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static ActivityMusicSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicSelectTabBinding>inflateInternal(inflater, R.layout.activity_music_select_tab, null, false, component);
  }

  public static ActivityMusicSelectTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityMusicSelectTabBinding#bind(View)} }
   */
  @Deprecated
  public static ActivityMusicSelectTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMusicSelectTabBinding)bind(component, view, R.layout.activity_music_select_tab);
  }
}
