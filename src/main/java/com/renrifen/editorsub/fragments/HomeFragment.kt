/*
 * Shows the home screen: a one-page banner, a grid of editing tools and an optional VIP entry, and
 * sends each tap to the matching feature screen. initViews builds the banner and passes the ad
 * container on. setListener gives every tool view a BtnClickListener. That listener resets the
 * shared video editor state, checks the storage and video permissions, and only then dispatches on
 * the view id. A banner tap is forwarded to the subtitle tool by simulating its click, so it takes
 * the same path. The VIP row opens the pay screen through its own listener and is shown in
 * onResume when the ad config enables VIP.
 */
package com.renrifen.editorsub.fragments

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.bingoogolapple.bgabanner.BGABanner
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityHomeBannerItemBinding
import com.renrifen.editor.databinding.FragmentHomeBinding
import com.renrifen.editorsub.MediaSelectActivity
import com.renrifen.editorsub.PayActivity
import com.renrifen.editorsub.VideoCompositeActivity
import com.renrifen.editorsub.VideoFormatConversionActivity
import com.renrifen.editorsub.WordToPdfActivity
import com.renrifen.editorsub.viewmodel.HomeViewModel
import com.cydadex.ad.AdManage
import com.cydadex.library.base.BaseFragment
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.permission.PermissionApply
import com.cydadex.library.permission.PermissionConstant
import com.cydadex.library.permission.PermissionsUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.media.VideoEditorManage

/**
 * 首页
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    companion object {
        fun getNewFragment(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Checked before any tool runs; if any of these is missing, the tap becomes a permission
     * request instead of navigation.
     */
    val permissions = arrayOf<String>(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initViews() {
        // The view model is attached first, then the image banner is built and linearAd is handed
        // to showBanner.
        setViewModel(HomeViewModel())
        initBanner()
        showBanner(binding.linearAd)
    }

    override fun setListener() {
        // Each view gets a new BtnClickListener, but the listener holds no state and switches on
        // v.id, so every instance behaves the same.
        binding.menuJianJi.setOnClickListener(BtnClickListener())
        binding.menuHePai.setOnClickListener(BtnClickListener())
        binding.menuGaiSheng.setOnClickListener(BtnClickListener())
        binding.menuDuanShiPingQuSuiYing.setOnClickListener(BtnClickListener())
        binding.menuEditSubtitle.setOnClickListener(BtnClickListener())
        binding.menuTianJiaSuiYing.setOnClickListener(BtnClickListener())
        binding.menuPianDuiCaiJian.setOnClickListener(BtnClickListener())
        binding.menuChiCunCaiJian.setOnClickListener(BtnClickListener())
        binding.menuShiPingHeCheng.setOnClickListener(BtnClickListener())
        binding.menuShiPingYaSuo.setOnClickListener(BtnClickListener())
        binding.menuShiPingZhuanGif.setOnClickListener(BtnClickListener())
        binding.menuGeShiZhuanHuan.setOnClickListener(BtnClickListener())
        binding.menuXiuGaiFengMian.setOnClickListener(BtnClickListener())
        binding.menuShiPingBianShu.setOnClickListener(BtnClickListener())
        binding.menuWorkToPdf.setOnClickListener(BtnClickListener())
        binding.menuXuHua.setOnClickListener(BtnClickListener())
        binding.linearVip.setOnClickListener(vipClickListener)
        binding.mBanner.setDelegate(BannerClickItem())
    }

    /**
     * linearVip uses this listener instead of BtnClickListener, so VIP taps skip the editor reset
     * and the permission check.
     */
    val vipClickListener = View.OnClickListener {
        PayActivity.start(activity)
    }

    override fun onResume() {
        super.onResume()
        // The row is only ever made visible here, never hidden, so while the flag is off it keeps
        // whatever visibility it already has.
        if (AdManage.getAdManage().configAd.isOpenVip) {
            binding.linearVip.visibility = View.VISIBLE
        }
    }


    private fun initBanner() {
        // One image, so the banner gets a single page, which BannerClickItem receives as position
        // 0.
        val imgList = intArrayOf(
            R.mipmap.home_bg1
        )

        val mViews: MutableList<View> = mutableListOf()
        // Inflated with the application context and no parent, because the banner takes the root
        // view itself through setData.
        val bannerBinding =
            DataBindingUtil.inflate<ActivityHomeBannerItemBinding>(
                LayoutInflater.from(activity!!.application),
                R.layout.activity_home_banner_item, null, false
            )
        bannerBinding.imagePic.setImageResource(imgList[0])
        mViews.add(bannerBinding.getRoot())

        binding.mBanner.setData(mViews)
        // Auto-play runs even though the banner has only one page.
        binding.mBanner.startAutoPlay()
    }


    private inner class BannerClickItem : BGABanner.Delegate<View, View> {
        override fun onBannerItemClick(
            banner: BGABanner?,
            itemView: View?,
            model: View?,
            position: Int
        ) {
            // performClick runs the menuEditSubtitle listener, so a banner tap gets the same
            // editor reset, permission check and subtitle-mode media selection as the menu item.
            if (position == 0) {
                binding.menuEditSubtitle.performClick()
            }
            print("")
        }
    }


    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The reset runs on every tap, before the permission check, so even a tap that ends in
            // a permission request clears the shared editor state.
            VideoEditorManage.getInstance().reset()
            // If anything in the permissions array is missing, a request is shown with an
            // explanation message and a refusal message built from the app name.
            if (PermissionsUtils.lacksPermissions(
                    activity!!.application,
                    permissions
                )
            ) {
                PermissionApply.applyPermission(activity,
                    PermissionConstant.PERMISSION_SDCARD_VIDEO_MESSAGE,
                    String.format(
                        PermissionConstant.PERMISSION_SDCARD_TASK_REFUSE_MESSAGE,
                        StringUtils.getAppName(activity!!.application)
                    ),
                    object : AppResultCallback<Boolean> {
                        // Nothing is launched when permission is granted; the user taps the tool
                        // again to continue.
                        override fun onSuccess(path: String?) {
                        }

                        override fun onProgress(value: Int) {

                        }

                        override fun onError(msg: String?) {
                            // Shown when the storage request fails; the original tap is dropped.
                            ToastUtils.showToast("开启失败，请在应用设置中开启")
                        }
                    },
                    *PermissionConstant.PERMISSION_SDCARD_VIDEO)
                // Returning here stops navigation from going ahead while permissions are missing.
                return
            }

            // Dispatches on the view id; an id with no branch does nothing.
            when (v!!.id) {
                R.id.menuXuHua -> {
                    //虚化
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuXuHua)
                }

                R.id.menuEditSubtitle -> {
                    //字幕
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuVIDEO_EDIT)
                }

                R.id.menuWorkToPdf -> {
                    //word转pdf
                    WordToPdfActivity.start(activity)
                }

                R.id.menuQuShiYing -> {
                    //裁剪+去水印
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuQuShiYing)
                }

                R.id.menuJianJi -> {
                    //简单剪辑
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuJianJi)
                }


                R.id.menuHePai -> {
                    //合拍
                    PermissionApply.applyPermission(activity,
                        PermissionConstant.PERMISSION_IN_TIME_CAMERA_MESSAGE,
                        String.format(
                            PermissionConstant.PERMISSION_IN_TIME_CAMERA_REFUSE_MESSAGE,
                            StringUtils.getAppName(activity!!.application)
                        ),
                        object : AppResultCallback<Boolean> {
                            override fun onSuccess(path: String?) {
                                MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuHePai)
                            }

                            override fun onProgress(value: Int) {}
                            override fun onError(msg: String?) {
                                ToastUtils.showToast("开启失败，请在应用设置中开启")
                            }
                        },
                        *PermissionConstant.PERMISSION_CAMERA)
                }

                R.id.menuGaiSheng -> {
                    //改声
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuGaiSheng)
                }

                R.id.menuDuanShiPingQuSuiYing -> {
                    //短视频去水印
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuQuShiYing)
                }

                R.id.menuTianJiaSuiYing -> {
                    //添加水印
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuTianJiaSuiYing)
                }

                R.id.menuPianDuiCaiJian -> {
                    //片段裁剪
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuPianDuiCaiJian)
                }

                R.id.menuChiCunCaiJian -> {
                    //尺寸裁剪
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuChiCunCaiJian)
                }

                R.id.menuShiPingHeCheng -> {
                    //视频合成
                    VideoCompositeActivity.start(activity!!)
                }

                R.id.menuShiPingYaSuo -> {
                    //视频压缩
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuShiPingYaSuo)
                }

                R.id.menuShiPingZhuanGif -> {
                    //视频转GIF
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuShiPingZhuanGif)
                }

                R.id.menuGeShiZhuanHuan -> {
                    //格式转换
                    VideoFormatConversionActivity.start(activity)
                }

                R.id.menuXiuGaiFengMian -> {
                    //修改封面
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuXiuGaiFengMian)
                }

                R.id.menuShiPingBianShu -> {
                    // Opens the media picker in the TYPE_menuShiPingBianShu mode, the same way the
                    // other picker-based tools do.
                    MediaSelectActivity.start(activity, MediaSelectActivity.TYPE_menuShiPingBianShu)
                }

                R.id.linearVip ->{
                    PayActivity.start(activity)
                }
            }
        }
    }
}
