/*
 * Home screen fragment that fills a one-page auto-playing banner and routes taps on its menu views
 * to media-selection or tool screens. Every menu tap first resets the shared VideoEditorManage
 * instance and then checks storage permissions. If they are missing, a dialog offers
 * applySDCardPermission. Otherwise the tapped view's id picks the screen to open, and two entries
 * first ask for camera or audio access. A tap on the banner is forwarded to the subtitle menu
 * view, so it takes the same permission path.
 */
package com.renrifen.editorsub.fragments

import android.Manifest
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import cn.bingoogolapple.bgabanner.BGABanner
import com.renrifen.editorsub.MediaSelectActivity
import com.renrifen.editorsub.R
import com.renrifen.editorsub.ShortVideoClearWatermarkActivity
import com.renrifen.editorsub.VideoCompositeActivity
import com.renrifen.editorsub.VideoFormatConversionActivity
import com.renrifen.editorsub.WordToPdfActivity
import com.renrifen.editorsub.databinding.ActivityHomeBannerItemBinding
import com.renrifen.editorsub.databinding.FragmentHomeBinding
import com.renrifen.editorsub.viewmodel.HomeViewModel
import com.cydadex.library.base.BaseFragment
import com.cydadex.library.utils.PermissionsUtils
import com.belralix.hd.editor.media.VideoEditorManage
import com.tbruyelle.rxpermissions2.RxPermissions

class HomeFragment2 : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Storage permissions checked before any menu action runs; applySDCardPermission requests the
     * same two permissions again, listed inline rather than through this array.
     */
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun initViews() {
        setViewModel(HomeViewModel())
        initBanner()
    }

    private fun initBanner() {
        // BANNER_COUNT must not exceed imgs.size, because imgs[i] is indexed by the loop; raising
        // it to 2 without adding a second image throws an out-of-bounds exception on the second
        // pass.
        val BANNER_COUNT = 1
        val imgs = arrayOf(
            R.mipmap.home_bg1
        )

        val views = mutableListOf<View>()
        for (i in 0 until BANNER_COUNT) {
            //给Banner添加数据源
            val bannerItem =
                DataBindingUtil.inflate<ActivityHomeBannerItemBinding>(
                    LayoutInflater.from(activity!!.application),
                    R.layout.activity_home_banner_item, null, false
                )
            // Each page is a freshly inflated item binding showing one mipmap image; only its root
            // view is kept and handed to the banner.
            bannerItem.imagePic.setImageResource(imgs[i])

            views.add(bannerItem.root)
        }

        // Pages must be set before startAutoPlay so the banner has content to cycle.
        binding.mBanner.setData(views)
        //开始轮播
        binding.mBanner.startAutoPlay()
    }

    override fun setListener() {
        // Each view gets its own listener instance, but all of them share one dispatch on the view
        // id, so a view not registered here never reaches that switch.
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
        binding.mBanner.setDelegate(BannerClickItem())
    }

    private inner class BannerClickItem : BGABanner.Delegate<View, View> {
        override fun onBannerItemClick(banner: BGABanner?, itemView: View?, model: View?, position: Int) {
            // Only page 0 is mapped; performClick runs the subtitle view's listener, so the editor
            // reset and the storage check apply to banner taps too.
            if (position == 0)
                binding.menuEditSubtitle.performClick()
            System.out.print("")
        }
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The reset runs on every tap, even when permission is missing and no screen opens.
            VideoEditorManage.getInstance().reset()
            if (PermissionsUtils.lacksPermissions(activity!!.application, permissions)) {

                val dialog = AlertDialog.Builder(activity!!).create()
                dialog.setMessage("视频编辑需要获取存储权限,请开启存储权限！")
                // Confirming only starts the permission request; the tapped action is not
                // replayed, so the user must tap the menu again after granting.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定") { d, which ->
                    applySDCardPermission()
                }

                // Cancel just dismisses the dialog and leaves permissions unchanged.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { d, which ->

                }
                dialog.show()
            } else {

                // Most entries open MediaSelectActivity with a distinct integer that selects its
                // mode; three entries open dedicated activities instead.
                when (v!!.id) {
                    R.id.menuXuHua -> MediaSelectActivity.start(activity, 17)
                    R.id.menuXiuGaiFengMian -> MediaSelectActivity.start(
                        activity,
                        13
                    )
                    R.id.menuHePai -> {
                        // RxPermissions emits a single true only when every requested permission
                        // is granted, so the picker opens only if both camera and audio are
                        // allowed; a denial does nothing visible.
                        RxPermissions(activity!!)
                            .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                            .subscribe(object : io.reactivex.functions.Consumer<Boolean> {
                                override fun accept(t: Boolean?) {
                                    if (t!!)
                                    MediaSelectActivity.start(activity, 3)
                                }
                            })
                    }

                    R.id.menuJianJi -> MediaSelectActivity.start(activity, 2)
                    R.id.menuEditSubtitle -> MediaSelectActivity.start(activity, 16)
                    // Same pattern as the camera entry, but only microphone access is required
                    // before the picker opens.
                    R.id.menuGaiSheng -> {
                        RxPermissions(activity!!)
                            .request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(object : io.reactivex.functions.Consumer<Boolean> {
                                override fun accept(t: Boolean?) {
                                    if (t!!)
                                    MediaSelectActivity.start(activity, 4)
                                }
                            })
                    }
                    R.id.menuQuShiYing -> MediaSelectActivity.start(activity, 1)
                    R.id.menuDuanShiPingQuSuiYing -> ShortVideoClearWatermarkActivity.start(activity!!)
                    R.id.menuTianJiaSuiYing -> MediaSelectActivity.start(activity, 6)
                    R.id.menuPianDuiCaiJian -> MediaSelectActivity.start(activity, 7)
                    R.id.menuChiCunCaiJian -> MediaSelectActivity.start(activity, 8)
                    R.id.menuShiPingHeCheng -> VideoCompositeActivity.start(activity!!)
                    R.id.menuShiPingYaSuo -> MediaSelectActivity.start(activity, 10)
                    R.id.menuShiPingZhuanGif -> MediaSelectActivity.start(activity, 11)
                    R.id.menuGeShiZhuanHuan -> VideoFormatConversionActivity.start(activity)
                    R.id.menuShiPingBianShu -> MediaSelectActivity.start(activity, 14)
                    R.id.menuWorkToPdf -> WordToPdfActivity.start(activity)
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The getter builds a new fragment on every access, so two reads never return the same
         * instance.
         */
        val newFragment: HomeFragment2
            get() = HomeFragment2()
    }

    /**
     * Requests storage access from the confirm button of the missing-permission dialog; a grant
     * only returns silently, and a denial shows a second, informational dialog.
     */
    fun applySDCardPermission() {
        RxPermissions(activity!!)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : io.reactivex.functions.Consumer<Boolean> {
                override fun accept(t: Boolean?) {
                    if (!t!!) {
                        var dialog = AlertDialog.Builder(activity!!).create()
                        dialog.setMessage("存储权限未开启")
                        // The button closes the dialog without asking again; the next menu tap
                        // repeats the permission check.
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定") { d, which ->

                        }
                        dialog.show()
                    }
                }

            })
    }
}
