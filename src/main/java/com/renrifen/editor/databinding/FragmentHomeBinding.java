package com.renrifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.renrifen.editor.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final LinearLayout linearVip;

  @NonNull
  public final BGABanner mBanner;

  @NonNull
  public final TextView menuChiCunCaiJian;

  @NonNull
  public final TextView menuDuanShiPingQuSuiYing;

  @NonNull
  public final TextView menuEditSubtitle;

  @NonNull
  public final TextView menuGaiSheng;

  @NonNull
  public final TextView menuGeShiZhuanHuan;

  @NonNull
  public final TextView menuHePai;

  @NonNull
  public final TextView menuJianJi;

  @NonNull
  public final TextView menuPianDuiCaiJian;

  @NonNull
  public final TextView menuShiPingBianShu;

  @NonNull
  public final TextView menuShiPingHeCheng;

  @NonNull
  public final TextView menuShiPingYaSuo;

  @NonNull
  public final TextView menuShiPingZhuanGif;

  @NonNull
  public final TextView menuTianJiaSuiYing;

  @NonNull
  public final TextView menuWorkToPdf;

  @NonNull
  public final TextView menuXiuGaiFengMian;

  @NonNull
  public final TextView menuXuHua;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAd, LinearLayout linearVip, BGABanner mBanner, TextView menuChiCunCaiJian,
      TextView menuDuanShiPingQuSuiYing, TextView menuEditSubtitle, TextView menuGaiSheng,
      TextView menuGeShiZhuanHuan, TextView menuHePai, TextView menuJianJi,
      TextView menuPianDuiCaiJian, TextView menuShiPingBianShu, TextView menuShiPingHeCheng,
      TextView menuShiPingYaSuo, TextView menuShiPingZhuanGif, TextView menuTianJiaSuiYing,
      TextView menuWorkToPdf, TextView menuXiuGaiFengMian, TextView menuXuHua) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAd = linearAd;
    this.linearVip = linearVip;
    this.mBanner = mBanner;
    this.menuChiCunCaiJian = menuChiCunCaiJian;
    this.menuDuanShiPingQuSuiYing = menuDuanShiPingQuSuiYing;
    this.menuEditSubtitle = menuEditSubtitle;
    this.menuGaiSheng = menuGaiSheng;
    this.menuGeShiZhuanHuan = menuGeShiZhuanHuan;
    this.menuHePai = menuHePai;
    this.menuJianJi = menuJianJi;
    this.menuPianDuiCaiJian = menuPianDuiCaiJian;
    this.menuShiPingBianShu = menuShiPingBianShu;
    this.menuShiPingHeCheng = menuShiPingHeCheng;
    this.menuShiPingYaSuo = menuShiPingYaSuo;
    this.menuShiPingZhuanGif = menuShiPingZhuanGif;
    this.menuTianJiaSuiYing = menuTianJiaSuiYing;
    this.menuWorkToPdf = menuWorkToPdf;
    this.menuXiuGaiFengMian = menuXiuGaiFengMian;
    this.menuXuHua = menuXuHua;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentHomeBinding#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentHomeBinding#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentHomeBinding#bind(View)} }
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
