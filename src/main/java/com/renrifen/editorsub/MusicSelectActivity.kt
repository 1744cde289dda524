/*
 * Lets the user pick a soundtrack and hands it back to the caller as a MusicFileBean under extra
 * "key1" with RESULT_OK. A single-tab pager with a LocalMusicFragment is built only after the
 * audio permission is granted. The two buttons send the user to extract audio from a gallery video
 * or to record a dub, and both return through onActivityResult. In edit-video-music mode, a pick
 * passed to select opens MusicClipDialog, sometimes after a rewarded ad, and FFmpegManage cuts the
 * chosen range into a cached mp3 before the result is set. mSelectMusicFileBean carries the
 * current pick across these asynchronous steps, and the shared MusicVoicePlayer is paused, resumed
 * or destroyed as the flow leaves or returns.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityMusicSelectTabBinding
import com.renrifen.editorsub.dialogs.MusicClipDialog
import com.renrifen.editorsub.fragments.LocalMusicFragment
import com.renrifen.editorsub.viewmodel.MusicSelectViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.cydadex.ad.AdManage
import com.cydadex.ad.RewardVideoActivity
import com.cydadex.library.adapter.TabPagerAdapter
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.image.ImageGlideEngine
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.media.MusicVoicePlayer
import com.cydadex.library.permission.PermissionApply
import com.cydadex.library.permission.PermissionConstant
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.model.MusicFileBean
import java.io.File

class MusicSelectActivity : MTitleBaseActivity<MusicSelectViewModel, ActivityMusicSelectTabBinding>() {

    companion object {
        /**
         * Used for both ExtractVideoMusicActivity and VideoDubbingActivity, so onActivityResult
         * reads their results the same way: a path in "key1" and a name in "key2".
         */
        const val REQUEST_CODE_VIDEO_TO_AUDIO: Int = 2 //视频或配音转音频
        /**
         * Result code of the rewarded-ad screen; when it returns RESULT_OK, the clip dialog opens
         * for the stored pick.
         */
        const val REQUEST_CODE_AD = 3

        /**
         * @param mRecordTime 录制的时间
         * @param requestCode 请求码
         */
        fun start(activity: Activity, mRecordTime: Int, requestCode: Int) {
            // Only "key1" is set here, so the "key3" flag read in initViews stays false when the
            // activity is launched this way.
            val intent = Intent()
            intent.putExtra("key1", mRecordTime)
            intent.setClass(activity, MusicSelectActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_music_select_tab
    }

    /**
     * Passed with fragmentList to TabPagerAdapter as tab titles; there is one title for the one
     * fragment that initFragment adds.
     */
    val tabItem: MutableList<String> = mutableListOf("本地")

    val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Set by select or built in onActivityResult, and dereferenced with !! by showMusicClipDialog
     * and the dialog listener, so it must be set before either runs.
     */
    private var mSelectMusicFileBean: MusicFileBean? = null

    private var mMusicClipDialog: MusicClipDialog? = null

    /**
     * Read from "key1" with a default of 0 and passed unchanged to LocalMusicFragment.
     */
    private var mRecordTime = 0

    /**
     * Stays false unless the launching Intent carries "key3"; while it is false, select only
     * stores the pick and opens no clip dialog.
     */
    private var isEditVideoMusic: Boolean = false

    override fun initViews() {
        MusicVoicePlayer.getInstance()
        viewModel = MusicSelectViewModel()
        setToolBarTitle("选择配音")
        mRecordTime = intent.getIntExtra("key1", 0)
        if (intent.hasExtra("key3")) {
            isEditVideoMusic = intent.getBooleanExtra("key3", false)
        }
        // The pager is filled only in onSuccess; on refusal it gets no adapter and only the two
        // buttons remain usable.
        PermissionApply.applyPermission(
            activity,
            PermissionConstant.PERMISSION_SDCARD_AUDIO_MESSAGE,
            PermissionConstant.PERMISSION_SDCARD_AUDIO_REFUSE_MESSAGE.format(StringUtils.getAppName(activity!!.application)),
            object : AppResultCallback<Boolean> {
                override fun onSuccess(value: String?) {
                    initFragment(mRecordTime)
                }

                override fun onError(msg: String?) {
                    ToastUtils.showToast("开启失败，请在应用设置中开启")
                }

                override fun onProgress(value: Int) {
                }
            },
            *PermissionConstant.PERMISSION_AUDIO
        )

    }

    /**
     * The parameter shadows the field of the same name. Each call appends one more fragment while
     * tabItem keeps a single title.
     */
    private fun initFragment(mRecordTime: Int) {
        fragmentList.add(LocalMusicFragment.getInstance(mRecordTime, isEditVideoMusic))
        binding.mViewPager.adapter = TabPagerAdapter(supportFragmentManager, fragmentList, tabItem)
        binding.mTabLayout.setupWithViewPager(binding.mViewPager)
    }

    override fun initData() {
    }

    override fun setListener() {
        binding.btnVideoGet.setOnClickListener(BtnClickListener())
        binding.btnVideoRecord.setOnClickListener(BtnClickListener())
    }

    private inner class RightBtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }

    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Both buttons share this listener type, and the view id picks the branch.
            when (v!!.id) {
                R.id.btnVideoGet -> {
                    PictureSelector.create(this@MusicSelectActivity)
                        .openGallery(SelectMimeType.ofVideo())
                        .setImageEngine(ImageGlideEngine.createGlideEngine()).setSelectionMode(
                            SelectModeConfig.SINGLE
                        )
                        .isDisplayCamera(false)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // SINGLE selection mode means only result[0] is read. The preview
                            // player is destroyed before leaving so it does not keep playing
                            // behind the next screen.
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                MusicVoicePlayer.getInstance().onDestroy()
                                ExtractVideoMusicActivity.start(
                                    activity,
                                    result[0].realPath,
                                    REQUEST_CODE_VIDEO_TO_AUDIO
                                )
                            }

                            override fun onCancel() {
                            }

                        })
                }
                R.id.btnVideoRecord -> {
                    PermissionApply.applyPermission(
                        activity,
                        PermissionConstant.PERMISSION_RECORD_AUDIO_MESSAGE,
                        PermissionConstant.PERMISSION_RECORD_AUDIO_REFUSE_MESSAGE.format(StringUtils.getAppName(activity!!.application)),
                        object : AppResultCallback<Boolean> {
                            // The source video path comes from the VideoEditorManage singleton, so
                            // a video must already be loaded there for the dubbing screen to get
                            // one.
                            override fun onSuccess(value: String?) {
                                MusicVoicePlayer.getInstance().onDestroy()
                                //跳转到选择配音
                                VideoDubbingActivity.start(
                                    activity,
                                    VideoEditorManage.getInstance().getProcessParams()
                                        .getSourceVideoPath(), REQUEST_CODE_VIDEO_TO_AUDIO
                                )
                            }

                            override fun onError(msg: String?) {
                                ToastUtils.showToast("开启失败，请在应用设置中开启")
                            }

                            override fun onProgress(value: Int) {
                            }
                        },
                        *PermissionConstant.PERMISSION_RECORD_AUDIO
                    )
                }
            }
        }

    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both child screens return a ready audio file: "key1" becomes the path and "key2" becomes
        // both displayName and title, and the bean goes back to the caller with no clipping step.
        if (requestCode == REQUEST_CODE_VIDEO_TO_AUDIO && resultCode == RESULT_OK) {
            mSelectMusicFileBean = MusicFileBean()
            val audioFilePath = data!!.extras!!.getString("key1")
            val musicName = data.extras!!.getString("key2")
            mSelectMusicFileBean!!.path = audioFilePath
            mSelectMusicFileBean!!.displayName = musicName
            mSelectMusicFileBean!!.title = musicName
            val intent = Intent()
            intent.putExtra("key1", mSelectMusicFileBean)
            setResult(RESULT_OK, intent)
            finish()
        } else if (requestCode == REQUEST_CODE_AD && resultCode == RESULT_OK) {
            MusicVoicePlayer.getInstance().play()
            showMusicClipDialog()
        }
    }

    /**
     * Stores the pick first, so a later ad result can still find it. Local music, or disabled ads,
     * goes straight to the clip dialog; online music with ads on asks the user to watch an ad.
     */
    fun select(musicFileBean: MusicFileBean, isNativeMusic: Boolean) {
        mSelectMusicFileBean = musicFileBean
        if (isEditVideoMusic) {//点在线音效需要广告
            if (!isNativeMusic && AdManage.getAdManage().isShowAd) {
                // The dialog cannot be cancelled, so the user must press a button. The negative
                // button does nothing, which leaves the pick stored but unclipped.
                val alertDialog = AlertDialog.Builder(this).create()
                alertDialog.setCancelable(false)
                alertDialog.setMessage("亲，在线音乐我们也需要购买，选择在线音乐需要看几秒广告")
                alertDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    "确定",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            MusicVoicePlayer.getInstance().pause() //暂停音乐
                            RewardVideoActivity.start(activity, REQUEST_CODE_AD)
                        }

                    })
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    "算了",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                        }

                    })
                alertDialog.show()
            } else {
                showMusicClipDialog()
            }
        }
    }

    private fun showMusicClipDialog() {
        // A new dialog is created on every call, and its select listener is attached after show.
        mMusicClipDialog = null
        mMusicClipDialog = MusicClipDialog(activity)
        // The pick's duration is passed as the dialog's video duration, which bounds the range the
        // user can choose.
        mMusicClipDialog!!.setVideoDuration(mSelectMusicFileBean!!.duration)
        mMusicClipDialog!!.show()
        mMusicClipDialog!!.setOnSelectClickListener(MusicDialogSelectListener())
    }

    private inner class MusicDialogSelectListener : MusicClipDialog.OnSelectClickListener {

        /**
         * Both times are in milliseconds and are written onto the shared bean before clipMusic
         * reads them back.
         */
        override fun onSelect(leftTime: Long, rightTime: Long) {
            mSelectMusicFileBean!!.setStartTime(leftTime)
            mSelectMusicFileBean!!.setEndTime(rightTime)
            clipMusic(mSelectMusicFileBean!!)
        }

        override fun onScroll(leftTime: Long, rightTime: Long) {

        }

        override fun onDissmiss() {

        }

    }

    /**
     * Releases the shared player so preview audio stops when this screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMusicClipDialog = null
        MusicVoicePlayer.getInstance().onDestroy()
    }

    private fun clipMusic(musicFileBean: MusicFileBean) {
        // The order matters: load the source, set the clip range, then execute. execute runs the
        // cut configured by the two calls before it.
        FFmpegManage.getInstance().loadUrlPath(musicFileBean.getPath())

        // Milliseconds become seconds; for example, start 1500 and end 6500 give 1.5f and 6.5f, a
        // clip of 5.0 seconds.
        val startTime = musicFileBean.getStartTime() / 1000f
        val endTime = musicFileBean.getEndTime() / 1000f
        // The millisecond timestamp names each output in the cache "audio" folder, so separate
        // runs write separate files.
        val destFile = File(
            FileUtils.getCacheFilesDir(application, "audio"),
            "${System.currentTimeMillis()}.mp3"
        )
        Log.i("BgMediaPlayer", "裁剪<开始${startTime}>结束${endTime}>时间${endTime - startTime}")
        FFmpegManage.getInstance().clip(startTime, endTime)
        AppProgressDialog.showDialog(activity, "生成配音...")
        FFmpegManage.getInstance()
            .execute(destFile.path, object : AppResultCallback<Boolean> {
                // value is the path of the produced file. It replaces the bean's source path, so
                // the caller gets the clipped file with its start and end times still set.
                override fun onSuccess(value: String?) {
                    AppProgressDialog.onDismiss()
                    val intent = Intent()
                    musicFileBean.setPath(value)
                    intent.putExtra("key1", musicFileBean)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onProgress(value: Int) {
                    println("")
                }

                // The progress dialog is closed and the failure shown; the activity stays open so
                // another track can be picked.
                override fun onError(msg: String?) {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("裁剪失败!")
                }

            })
    }
}
