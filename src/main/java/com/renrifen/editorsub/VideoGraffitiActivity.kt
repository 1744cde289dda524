/*
 * Lets the user draw, add text and place stickers over a looping video preview, then burns the
 * drawing layer into the video. initViews reads the path and binds the tool panel, and initMedia
 * builds the preview and a transparent canvas bitmap sized to the displayed video. setListener
 * wires the tools, which switch the canvas mode or add stickers. Two callbacks that can arrive in
 * either order, player preparation and the first layout pass, share initMediaComplete and the
 * measured container size, so the preview and canvas are sized once both are known. Done leads
 * through showLookAdDialog to saveVideo, which exports the canvas as a PNG overlay and runs
 * FFmpegManage.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil

import com.renrifen.editor.databinding.ActivityVideoGraffitiBinding
import com.renrifen.editor.databinding.ImageEditOptLayoutBinding
import com.renrifen.editorsub.graffiti.IMGMode
import com.renrifen.editorsub.graffiti.IMGText
import com.renrifen.editorsub.graffiti.IMGTextEditDialog
import com.renrifen.editorsub.graffiti.StickerImage
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.widget.MediaPlayerWrapper
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.cydadex.library.R
import com.cydadex.library.base.BaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.image.ImageGlideEngine
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.interfaces.VipResultCallback
import com.cydadex.library.utils.BitmapUtil
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.model.VideoEditType

import java.io.File
import java.util.ArrayList

class VideoGraffitiActivity : BaseActivity<ActivityVideoGraffitiBinding>(), IMGTextEditDialog.Callback, RadioGroup.OnCheckedChangeListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    /**
     * Path from the "key1" extra. It is used by PLMediaFile, the preview and FFmpegManage, and the
     * !! in initMedia requires it to be non-null.
     */
    private var mVideoPath: String? = null
    /**
     * Null until initViews binds it, so setListener and every tool handler rely on initViews
     * having run first.
     */
    private var imageEditOptLayoutBinding: ImageEditOptLayoutBinding? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun initStatusBar(statusBarColor: Int, isDarkFont: Boolean) {
        super.initStatusBar(R.color.video_edit_bg, false)
    }

    override fun getLayoutId(): Int {
        return com.renrifen.editor.R.layout.activity_video_graffiti
    }

    override fun isCreateTitle(): Boolean {
        return false
    }

    override fun initViews() {
        mVideoPath = intent.getStringExtra("key1")
        // Binds the already-inflated linearControl view rather than inflating a new one.
        imageEditOptLayoutBinding = DataBindingUtil.bind<ImageEditOptLayoutBinding>(findViewById<View>(com.renrifen.editor.R.id.linearControl))
        initMedia()
    }

    override fun initData() {

    }

    /**
     * Supplies the width, height and rotation used both for the canvas bitmap and for fitting the
     * preview.
     */
    private var mMediaFile: PLMediaFile? = null
    private fun initMedia() {
        mMediaFile = PLMediaFile(mVideoPath)
        // The path is loaded here and again in saveVideo right before the overlay is added.
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val list = ArrayList<String>()
        list.add(mVideoPath!!)
        binding.preview.setVideoPath(list)
        BitmapFactory.decodeResource(resources, R.mipmap.defultdang)
        // The canvas bitmap has the video's own pixel size as shown (sides swapped for a rotation
        // of 90 or 270), so the bitmap it saves can be laid over the video at (0,0) with its own
        // width and height.
        val turned = mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270
        val canvasBitmap = Bitmap.createBitmap(if (turned) mMediaFile!!.videoHeight else mMediaFile!!.videoWidth,
                if (turned) mMediaFile!!.videoWidth else mMediaFile!!.videoHeight, Bitmap.Config.ARGB_8888)
        // createBitmap returns an all-transparent ARGB_8888 bitmap, so only what is drawn on it
        // covers the video.
        binding.imageCanvas.setImageBitmap(canvasBitmap)
    }

    override fun setListener() {
        // onVideoPrepare on this callback starts playback and sizes the views.
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        // Measures the container once; see VideoLayoutOnGlobalLayoutListener.
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener())
        imageEditOptLayoutBinding!!.mDoodleSeekBar.setOnSeekBarChangeListener(VideoOnSeekBarChangeListener())
        imageEditOptLayoutBinding!!.cgColors.setOnCheckedChangeListener(this)
        // The listener holds no state, so a separate instance per button behaves the same as a
        // shared one.
        imageEditOptLayoutBinding!!.tvCancel.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.tvDone.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.btnUndo.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.rbDoodle.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.btnText.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.rbMosaic.setOnClickListener(BtnClickListener())
        imageEditOptLayoutBinding!!.btnGrally.setOnClickListener(BtnClickListener())
    }

    private inner class BtnClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            val id = v!!.id
            // The size bar is hidden on every click and shown again only for the doodle tool.
            imageEditOptLayoutBinding!!.mDoodleSeekBar.visibility = View.GONE
            if (id == com.renrifen.editor.R.id.rb_doodle) {
                imageEditOptLayoutBinding!!.mDoodleSeekBar.visibility = View.VISIBLE
                onModeClick(IMGMode.DOODLE)
            } else if (id == com.renrifen.editor.R.id.btn_text) {
                // Passing NONE always ends with the canvas in NONE: onModeClick sets NONE when it
                // already is NONE and sets it otherwise, so text, emoji and gallery stickers are
                // placed with drawing off.
                onModeClick(IMGMode.NONE)
                onTextModeClick()
            } else if (id == com.renrifen.editor.R.id.rb_mosaic) {
                onModeClick(IMGMode.NONE)
                // The chosen emoji arrives in onActivityResult under EMOJI_SELECT_CODE.
                EmojiSelectActivity.start(getActivity(), EMOJI_SELECT_CODE)
            } else if (id == com.renrifen.editor.R.id.btn_grally) {
                onModeClick(IMGMode.NONE)
                PictureSelector.create(this@VideoGraffitiActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageGlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                val stickerImage = StickerImage()
                                // SINGLE selection mode, so the first entry is the only picked
                                // image.
                                stickerImage.url = result[0].realPath
                                binding.imageCanvas.addStickerImage(stickerImage)
                            }

                            override fun onCancel() {}
                        })
            } else if (id == com.renrifen.editor.R.id.btn_undo) {
                onUndoClick()
            } else if (id == com.renrifen.editor.R.id.tv_done) {
                // Saving runs only when the callback reports true; false or a dismissed dialog
                // leaves the screen as is.
                showLookAdDialog(object : VipResultCallback<Boolean> {
                    override fun onState(value: Boolean?) {
                        if (value!!) {
                            saveVideo()
                        }
                    }
                })
            } else if (id == com.renrifen.editor.R.id.tv_cancel) {
                showExitDialog()
            }
        }
    }

    /**
     * Set in onVideoPrepare. It gates resizing from the layout listener and restarting in
     * onResume.
     */
    private var initMediaComplete = false

    /**
     * Starts only when not already playing, so repeated calls do not restart the video.
     */
    private fun play() {
        binding.preview.setLooping(true)
        if (!binding.preview.isPlaying) {
            binding.preview.start()
        }
    }

    /**
     * Displayed video size, computed by updateLayoutParams from the container size below.
     */
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    /**
     * Container size, measured once by the global layout listener.
     */
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0

    // Fits the video inside the preview area, keeping its aspect ratio
    private fun updateLayoutParams() {
        val containerAspectRatio: Float = mPreviewLayoutWidth.toFloat() / mPreviewLayoutHeight
        var frameWidth = mMediaFile!!.videoWidth
        var frameHeight = mMediaFile!!.videoHeight
        // A rotation of 90 or 270 means the frames are shown sideways, so width and height are
        // swapped before the ratio is taken.
        if (mMediaFile!!.videoRotation == 90 || mMediaFile!!.videoRotation == 270) {
            frameWidth = mMediaFile!!.videoHeight
            frameHeight = mMediaFile!!.videoWidth
        }
        val videoAspectRatio: Float = frameWidth.toFloat() / frameHeight
        // The video is wider than the container, so width fills it. Example: container 1080x1500
        // (0.72), video 1920x1080 (1.78) gives 1080x607; a 1080x1920 video (0.5625) takes the else
        // branch with height 1500 and width 1500*1080/1920 = 843.
        if (containerAspectRatio < videoAspectRatio) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = mRealVideoWidth * frameHeight / frameWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = mRealVideoHeight * frameWidth / frameHeight
        }
        // The same params go to preview and canvas, so the canvas covers exactly the displayed
        // video and its bitmap is scaled from video pixels to that area.
        val lParams = RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight)
        lParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.preview.setLayoutParams(lParams)
        binding.imageCanvas.setLayoutParams(lParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview's player after the base teardown.
        binding.preview.onDestroy()
    }

    private inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {

        override fun onVideoChanged(info: VideoInfo?) {

        }

        override fun onVideoPause() {
        }

        override fun onVideoStart() {
        }

        override fun onCompletion(mp: MediaPlayer?) {
        }

        override fun onVideoPrepare() {
            // If layout ran first, its listener skipped resizing because this flag was false, so
            // sizing is done here; if layout runs later, the flag lets the listener do it.
            initMediaComplete = true
            play()
            updateLayoutParams()
        }
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed on its first call, so the container is measured only once.
            binding.previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
            if (initMediaComplete) {
                updateLayoutParams()
            }
        }
    }

    /**
     * Tapping the active mode turns it off; any other mode replaces the current one. The panel UI
     * is then synced.
     */
    fun onModeClick(mode: IMGMode) {
        if (binding.imageCanvas.mode == mode) {
            binding.imageCanvas.mode = IMGMode.NONE
        } else {
            binding.imageCanvas.mode = mode
        }
        updateModeUI()
    }

    private var mTextDialog: IMGTextEditDialog? = null
    /**
     * Created once and reused. This activity is its Callback (onText) and its show/dismiss
     * listener.
     */
    fun onTextModeClick() {
        if (mTextDialog == null) {
            mTextDialog = IMGTextEditDialog(this, this)
            mTextDialog!!.setOnShowListener(this)
            mTextDialog!!.setOnDismissListener(this)
        }
        mTextDialog!!.show()
    }

    /**
     * Undo applies only to the doodle or mosaic layers; in any other mode nothing happens.
     */
    fun onUndoClick() {
        val mode = binding.imageCanvas.mode
        if (mode === IMGMode.DOODLE) {
            binding.imageCanvas.undoDoodle()
        } else if (mode === IMGMode.MOSAIC) {
            binding.imageCanvas.undoMosaic()
        }
    }

    /**
     * Mirrors the canvas mode onto the tool radio group and the sub-panel, including clearing the
     * check for NONE.
     */
    fun updateModeUI() {
        val mode = binding.imageCanvas.mode
        if (mode == IMGMode.DOODLE) {
            imageEditOptLayoutBinding!!.cgColors.check(com.renrifen.editor.R.id.rb_doodle)
            setOpSubDisplay(OP_SUB_DOODLE)
        } else if (mode == IMGMode.MOSAIC) {
            imageEditOptLayoutBinding!!.cgColors.check(com.renrifen.editor.R.id.rb_mosaic)
            setOpSubDisplay(OP_SUB_MOSAIC)
        } else if (mode == IMGMode.NONE) {
            imageEditOptLayoutBinding!!.cgColors.clearCheck()
            setOpSubDisplay(OP_HIDE)
        }
    }

    /**
     * Any negative value, such as OP_HIDE, hides the sub-panel; otherwise the value selects a
     * vsOpSub child (OP_SUB_DOODLE 0, OP_SUB_MOSAIC 1).
     */
    fun setOpSubDisplay(opSub: Int) {
        if (opSub < 0) {
            imageEditOptLayoutBinding!!.layoutOpSub.visibility = View.GONE
        } else {
            imageEditOptLayoutBinding!!.vsOpSub.displayedChild = opSub
            imageEditOptLayoutBinding!!.layoutOpSub.visibility = View.VISIBLE
        }
    }

    fun saveVideo() {
        val bitmap = binding.imageCanvas.saveBitmap()
        // The preview is paused even when saveBitmap returns null, in which case nothing is
        // exported.
        binding.preview.pause()
        if (bitmap != null) {
            // Fixed name in the cache folder, so each save overwrites the previous overlay.
            val bitmapFile = File(FileUtils.getCacheFilesDir(application, "cache"), "graffiti.png")
            FFmpegManage.getInstance().loadUrlPath(mVideoPath)
            BitmapUtil.saveBitmap(bitmap, bitmapFile.path, Bitmap.CompressFormat.PNG)
            AppProgressDialog.showHorizontalDialog(getActivity(), "生成视频中...")
            // Placed at (0,0) with the bitmap's own size, which matches the video's pixel size
            // because of how the canvas bitmap was created.
            FFmpegManage.getInstance().addImage(bitmapFile.path, 0, 0, bitmap.width, bitmap.getHeight(), false)
            // Recycled only after the PNG is written and its width and height are read; nothing
            // touches it afterwards.
            bitmap.recycle()
            FFmpegManage.getInstance().execute(object : AppResultCallback<Boolean> {
                override fun onSuccess(value: String?) {
                    AppProgressDialog.onDismiss()
                    // value carries the result path handed to the success screen, and this screen
                    // then closes.
                    VideoEditSuccessActivity.start(getActivity(), value!!, VideoEditType.ADD_WATERMARK)
                    ToastUtils.showToast("保存成功!")
                    finish()
                }

                override fun onProgress(value: Int) {
                    AppProgressDialog.updateProgress(value)
                }

                override fun onError(msg: String?) {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast("保存失败!")
                }
            })
        }
    }

    override fun onShow(dialog: DialogInterface?) {}
    override fun onDismiss(dialog: DialogInterface?) {}


    fun onColorChanged(checkedColor: Int) {
        binding.imageCanvas.setPenColor(checkedColor)
    }

    override fun onText(text: IMGText?) {
        binding.imageCanvas.addStickerText(text)
    }

    /**
     * checkedId is ignored; the color comes from the group's checkColor.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        onColorChanged(imageEditOptLayoutBinding!!.cgColors.checkColor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EMOJI_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            // The emoji screen returns a resource id under "key1", defaulting to 0 if absent.
            val resId = data!!.getIntExtra("key1", 0)
            val image = StickerImage()
            image.resId = resId
            binding.imageCanvas.addStickerImage(image)
        } else if (requestCode == REQUECT_JI_LI_VIDEO && resultCode == Activity.RESULT_OK) {
            saveVideo()
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    binding.preview.pause()
                }
            }, 1200)
        }
    }

    override fun onResume() {
        super.onResume()
        // Before preparation the player is not restarted; onVideoPrepare starts it instead.
        if (initMediaComplete)
            binding.preview.start()
    }

    override fun onStop() {
        super.onStop()
        binding.preview.pause()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    private inner class VideoOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        /**
         * The size is applied only when the drag ends, using the raw progress value.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            val doodleSize: Int = seekBar!!.progress
            binding.imageCanvas.setDoodleSize(doodleSize)
        }
    }

    companion object {
        const val OP_HIDE = -1
        const val OP_NORMAL = 0
        const val OP_CLIP = 1

        // 子操作index
        const val OP_SUB_DOODLE = 0
        const val OP_SUB_MOSAIC = 1

        const val REQUEST_CODE_CHOOSE = 3
        const val EMOJI_SELECT_CODE = 2
        const val REQUECT_JI_LI_VIDEO = 107

        /**
         * Puts the path under "key1", the extra initViews reads.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoGraffitiActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }
}
