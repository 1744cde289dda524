/*
 * Lets the user choose a cover picture for a video and writes a new copy of the video with that
 * cover through FFmpegManage. initViews reads the path from the intent, and initMedia starts the
 * muted preview and the thumbnail strip. The user then either scrolls the time selector, which
 * picks a frame at that time, or picks a gallery image that the system crop screen scales to the
 * video's size. isGallerySelect records which of the two sources is current, and settingCover
 * reads it when the right title button confirms. The global layout listener must store the preview
 * area's size before onVideoPrepare sizes the player from it.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivitySettingVideoCoverBinding
import com.renrifen.editorsub.adapter.SelCoverAdapter
import com.renrifen.editorsub.model.VideoInfo
import com.renrifen.editorsub.viewmodel.SettingVideoCoverViewModel
import com.renrifen.editorsub.widget.MediaPlayerWrapper
import com.renrifen.editorsub.widget.ThumbnailSelTimeView
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.image.ImageGlideEngine
import com.cydadex.library.image.ImageLoader
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.interfaces.VipResultCallback
import com.cydadex.library.utils.AndroidDevices
import com.cydadex.library.utils.AndroidUtil
import com.cydadex.library.utils.BitmapUtil
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.model.VideoEditType
import com.belralix.hd.editor.utils.LoadFrameTask
import java.io.File

class SettingVideoCoverActivity : MTitleBaseActivity<SettingVideoCoverViewModel, ActivitySettingVideoCoverBinding>() {
    /**
     * Main-thread handler used only to pause the preview shortly after it is prepared.
     */
    private val handler = Handler()
    private var mPreviewLayoutWidth = 0
    private var mPreviewLayoutHeight = 0
    private var mRealVideoWidth = 0
    private var mRealVideoHeight = 0
    private var mSelCoverAdapter: SelCoverAdapter? = null

    /**
     * Chosen cover time in milliseconds. It starts at 900, the same position onVideoPrepare seeks
     * to, so confirming without scrolling uses the frame that is shown.
     */
    private var startVideoThumbnailTime = 900f
    /**
     * Owns every bitmap the frame task delivers, including those the adapter shows, so onDestroy
     * can recycle them all.
     */
    private val imageList: MutableList<Bitmap> = mutableListOf()
    private var mVideoPath: String? = null
    private var mMediaFile: PLMediaFile? = null
    private var mLoadFrameTask: LoadFrameTask? = null
    /**
     * The same name is used in two directories: the system images dir for a cropped gallery image,
     * and the app cache dir for an extracted frame.
     */
    private var converImageName: String = "conver.png"
    /**
     * Set once the first sampled thumbnail reaches the adapter on videos longer than 10 s; nothing
     * shown here reads it.
     */
    private var isSettingCoverImage = false
    /**
     * True after a successful crop and false after any scroll of the time selector, so the most
     * recent choice decides the cover source.
     */
    private var isGallerySelect = false
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_video_cover
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun initViews() {
        setToolBarTitle("修改封面")
        addRigthImage(R.mipmap.ic_determine)
        setViewModel(SettingVideoCoverViewModel())
        mVideoPath = intent.getStringExtra("key1")
        // Thumbnails are laid out in one horizontal row that cannot be scrolled by hand, so they
        // stay under the selector.
        binding.cutRecyclerView.layoutManager = VideoLinearLayoutManager()
        mSelCoverAdapter = SelCoverAdapter()
        binding.cutRecyclerView.adapter = mSelCoverAdapter
        initMedia()
    }

    private fun initMedia() {
        // The PLMediaFile gives the duration used for thumbnails and selection; it is released in
        // onDestroy.
        mMediaFile = PLMediaFile(mVideoPath)
        FFmpegManage.getInstance().loadUrlPath(mVideoPath)
        val list: MutableList<String> = mutableListOf();
        list.add(mVideoPath!!)
        binding.preview.setVideoPath(list)
        initThumbs()
    }

    override fun setListener() {
        getRightView(0).setOnClickListener(RigthBtnClickListener())
        binding.preview.setIMediaCallback(VideoPLOnVideoSizeChangedListener())
        binding.previewLayout.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutOnGlobalLayoutListener());

        binding.btnGallery.setOnClickListener(BtnClickListener())
        binding.thumbSelTimeView.setOnScrollBorderListener(VideoThumbScrollBorderListener())
    }

    /**
     * Fits the preview view inside the measured layout while keeping the video aspect, then
     * centres it. For example, a 1080×1500 layout has a ratio of 0.72, and a 1920×1080 video has
     * 1.78, which is wider. So the width becomes 1080 and the height becomes 1080*1080/1920 = 607
     * after integer division.
     */
    private fun updateLayoutParams() {
        val layoutAspectRatio: Float = mPreviewLayoutWidth / mPreviewLayoutHeight.toFloat() //布局得宽高比
        val videoWidth: Int = binding.preview.getVideoWidth()
        val videoHeight: Int = binding.preview.getVideoHeight()
        // 实际视频比布局窗口“胖”，则不必理会高度，将宽度缩放到窗口大小，然后纵向填充或裁剪；
        // 否则不必理会宽度，将高度缩放到窗口大小，然后横向填充或裁剪；
        if (layoutAspectRatio < videoWidth / videoHeight.toFloat()) {
            mRealVideoWidth = mPreviewLayoutWidth
            mRealVideoHeight = videoHeight * mRealVideoWidth / videoWidth
        } else {
            mRealVideoHeight = mPreviewLayoutHeight
            mRealVideoWidth = videoWidth * mRealVideoHeight / videoHeight
        }

        val layoutParams = RelativeLayout.LayoutParams(
            mRealVideoWidth,
            mRealVideoHeight
        )

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        binding.preview.setLayoutParams(layoutParams)
    }

    inner class RigthBtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The cover is saved only when showLookAdDialog reports true; false does nothing.
            showLookAdDialog(object : VipResultCallback<Boolean> {
                override fun onState(value: Boolean) {
                    if(value){
                        settingCover()
                    }
                }
            })
        }
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Picking from the gallery requires all-files access; without it the user is sent to
            // the permission dialog instead.
            if(!FileUtils.isAppExternalStorageManager()){
                openCdCardManagePermission()
                return
            }
            //打开相册
            PictureSelector.create(this@SettingVideoCoverActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageGlideEngine.createGlideEngine()).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        // Single selection mode, so only the first result is used.
                        var realPath: String = result!![0].realPath
                        val file = PLMediaFile(VideoEditorManage.getInstance().getProcessParams().getOriginalVideoPath())
                        // At 90° or 270° rotation, width and height are swapped so the cropped
                        // cover has the displayed orientation. Sizes come from the original video
                        // path, not mVideoPath.
                        if (file.videoRotation == 90 || file.videoRotation == 270) {
                            cropImageUri(File(realPath), file.videoHeight, file.videoWidth, IMAGE_CROP_CODE)
                        } else {
                            cropImageUri(File(realPath), file.videoWidth, file.videoHeight, IMAGE_CROP_CODE)
                        }
                        file.release()
                    }
                    override fun onCancel() {
                    }
                });
        }
    }

    inner class RigthYiWenBtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AlertDialog.Builder(getActivity())
                .setMessage("并不是所有手机都能展示修改过的封面，包括发送到QQ和微信第三方平台上，这跟手机系统有关系，但大部份手机都支持查看修改后的封面")
                .setPositiveButton("确定", object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface, which: Int) {
                    }
                }).show()
        }
    }

    /**
     * Re-encodes the original video from VideoEditorManage, not mVideoPath, with the given image
     * as its cover and the preview's video size. Progress drives the horizontal dialog. On success
     * the output is scanned into the media store, the success screen opens and this activity
     * finishes. On error only a toast is shown, and the user can try again.
     */
    private fun saveVideo(imagePath: String) {
        AppProgressDialog.showHorizontalDialog(getActivity(), "生成中...")
        val videoWidth: Int = binding.preview.getVideoWidth()
        val videoHeight: Int = binding.preview.getVideoHeight()
        FFmpegManage.getInstance().videoModifyCover(VideoEditorManage.getInstance().processParams.originalVideoPath,imagePath, videoWidth,videoHeight, object :
            AppResultCallback<Boolean> {
            override fun onSuccess(value: String?) {
                FileUtils.scanFile(value, application)
                VideoEditSuccessActivity.start(getActivity(), value!!, VideoEditType.MODIFY_COVER)
                ToastUtils.showToast("相册中查看修改后的视频!")
                AppProgressDialog.onDismiss()
                finish()
            }

            override fun onProgress(value: Int) {
                AppProgressDialog.updateProgress(value)
            }

            override fun onError(msg: String?) {
                ToastUtils.showToast("修改封面失败!")
                AppProgressDialog.onDismiss()
            }
        })

    }

    /**
     * Writes the cover image to disk and then starts saveVideo with it. On the gallery path,
     * saveVideo runs only if the cropped file exists and is longer than one byte; otherwise
     * nothing happens.
     */
    internal fun settingCover() {
        if(isGallerySelect){
            val converImageFile = File(FileUtils.getSystemDir("images"), converImageName)
            if (converImageFile.exists() && converImageFile.length() > 1) {
                saveVideo(converImageFile.path)
            }
        }else{
            val converImageFile = File(FileUtils.getCacheFilesDir(application, "cache"), converImageName)
            // The old frame is removed first, so a frame from an earlier choice is not reused.
            converImageFile.delete()
            // Milliseconds are scaled by 1000 for BitmapUtil.getVideoFrame; a choice of 2500 ms
            // becomes 2,500,000.
            val mTime: Float = startVideoThumbnailTime * 1000

            val videoFrame = BitmapUtil.getVideoFrame(mVideoPath, mTime.toInt())
            if (videoFrame != null) {
                BitmapUtil.saveBitmap(videoFrame, converImageFile.path, Bitmap.CompressFormat.PNG)
            }
            saveVideo(converImageFile.path)
        }
    }


    /**
     * Explains the file-manager permission. Opening it hands off to
     * FileUtils.intentExternalStorageManager with request code 0; cancel only closes the dialog.
     */
    private fun openCdCardManagePermission(){
        val dialog = AlertDialog.Builder(getActivity()).create()
        dialog.setMessage("因Android11系统限制，要访问本软件以外的文件需要授予文件管理权限？")
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "开启", object : DialogInterface.OnClickListener{
            override fun onClick(dialog: DialogInterface?, which: Int) {
                FileUtils.intentExternalStorageManager(getActivity(),0)
            }
        })

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", object : DialogInterface.OnClickListener{
            override fun onClick(dialog: DialogInterface?, which: Int) {
            }
        })
        dialog.show()
    }

    private inner class VideoLayoutOnGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed on the first call so the size is captured once; later layout passes do not
            // overwrite it.
            binding.previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            mPreviewLayoutWidth = binding.previewLayout.measuredWidth
            mPreviewLayoutHeight = binding.previewLayout.measuredHeight
        }
    }

    // 横向排列且禁止手动滑动的缩略图列表
    private inner class VideoLinearLayoutManager :
        LinearLayoutManager(this@SettingVideoCoverActivity, LinearLayoutManager.HORIZONTAL, false) {

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    //这里覆写 initData
    override fun initData() {
    }

    /**
     * The frame task is cancelled before the list is recycled, so no new bitmap is added while the
     * loop runs.
     */
    override fun onDestroy() {
        // No more frames of the strip are taken once the screen is gone, and its media file is
        // released.
        mLoadFrameTask?.cancel(true)
        mMediaFile?.release()
        val size = imageList.size
        for (i in 0..size - 1) {
            imageList.get(i).recycle()
        }
        mSelCoverAdapter!!.destroy()
        binding.preview.onDestroy()
        super.onDestroy()
    }

    override fun onBackClick() {
        showExitDialog()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    inner class VideoPLOnVideoSizeChangedListener : MediaPlayerWrapper.IMediaCallback {
        override fun onVideoPause() {
        }

        override fun onCompletion(mp: MediaPlayer?) {
        }

        /**
         * Plays briefly, seeks to 900 ms with the sound muted and pauses after 400 ms, so a still
         * frame at the default cover time is shown. The view is then resized, which needs the
         * layout size from the global layout listener.
         */
        override fun onVideoPrepare() {
            binding.preview!!.start()
            binding.preview.seekTo(900)
            binding.preview.setVolume(0f,0f)
            handler.postDelayed(Runnable
            {
               binding.preview.pause()
            }, 400)
            updateLayoutParams()
        }

        override fun onVideoChanged(video: VideoInfo?) {
        }
        override fun onVideoStart() {

        }
    }


    companion object {
        /**
         * Only IMAGE_CROP_CODE is used here, for the crop request and its result.
         */
        const val GALLERY_SELECT_CODE = 0x0000
        const val IMAGE_CROP_CODE = 0x0001

        /**
         * Opens this screen for the video at path, passed under the "key1" extra that initViews
         * reads.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, SettingVideoCoverActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }

    /**
     * Builds the thumbnail strip. Each cell is a tenth of the screen width, so ten cells fill the
     * screen. The task is asked for one frame per second of video, with at least 10 frames. Frames
     * arrive in onFrameReady and run on the thread pool executor so they do not block the main
     * thread.
     */
    private fun initThumbs() {
        val viewWidth: Int = AndroidDevices.getScreenWidth(application)!! / 10
        binding.thumbSelTimeView.setViewWidth(viewWidth)
        val second = (mMediaFile!!.getDurationMs() / 1000.0).toInt()
        mSelCoverAdapter!!.setViewWidth(viewWidth)
        var count: Int = 0
        mLoadFrameTask = LoadFrameTask(mMediaFile, if (second > 10) second else 10, 0, 0, object : LoadFrameTask.OnLoadFrameListener {
            override fun onFrameReady(ptsMs: Long, bitmap: Bitmap?) {
                // A frame taken before the cancel can come after onDestroy recycled the others.
                if (isDestroyed) {
                    bitmap?.recycle()
                    return
                }
                if (bitmap != null) {
                    imageList.add(bitmap)
                    // Videos of at most 10 s show every frame. Longer ones show every (num/10)-th
                    // frame. For a 35 s video, 35 frames are requested and the step is 3, so
                    // frames 0, 3, 6 … 33 are shown, 12 in all. count only advances for non-null
                    // bitmaps.
                    val num: Long = mMediaFile!!.getDurationMs() / 1000
                    if (num <= 10) {
                        mSelCoverAdapter?.addData(bitmap)
                        mSelCoverAdapter?.notifyDataSetChanged()
                    } else {
                        if (count % (num / 10).toInt() == 0) {
                            mSelCoverAdapter?.addData(bitmap)
                            mSelCoverAdapter?.notifyDataSetChanged()
                            if(!isSettingCoverImage){
                                isSettingCoverImage=true
                            }
                        }
                    }
                    count++
                }
            }

            override fun onFinish() {
            }
        })
        mLoadFrameTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    inner class VideoThumbScrollBorderListener : ThumbnailSelTimeView.OnScrollBorderListener {
        /**
         * Border drags are ignored; only the end of a scroll changes the cover.
         */
        override fun OnScrollBorder(start: Float, end: Float) {
            System.out.print("")
        }
        /**
         * When scrolling stops, the left edge of the selector is multiplied by the duration in
         * milliseconds to give the cover time. That time goes to the label and to seekTo. If a
         * cropped image was showing, the video view is shown again in its place.
         */
        override fun onScrollStateChange() {
            isGallerySelect=false
            val start: Float = binding.thumbSelTimeView.rectLeft
            startVideoThumbnailTime = mMediaFile!!.getDurationMs() * start
            binding.selCoverTv.setText("已选封面 " + StringUtils.formatDuration(startVideoThumbnailTime.toInt()))

            if(binding.preview.visibility==View.GONE){
                binding.previewImage.visibility=View.GONE
                binding.preview.visibility=View.VISIBLE
            }
            binding.preview.seekTo(startVideoThumbnailTime.toInt())
        }

    }

    /**
     * Asks the system crop screen for an image of exactly outputX×outputY written to the images
     * dir. The aspect hint is 1:1 when the sides are equal, 1:2 when taller and 2:1 when wider. On
     * Nougat and later a content URI is used instead of a file URI. The old file is deleted first,
     * so the size check in settingCover cannot pass on a stale image.
     */
    fun cropImageUri(inputPath: File, outputX: Int, outputY: Int, requestCode: Int) {
        val intent = Intent("com.android.camera.action.CROP")
        if (AndroidUtil.isNougatOrLater()) {
            intent.setDataAndType(FileUtils.getImageContentUri(inputPath, getActivity()), "image/*")
        } else {
            intent.setDataAndType(Uri.fromFile(inputPath), "image/*")
        }
        intent.putExtra("crop", "true")
        if (outputX == outputY) {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
        } else if (outputY > outputX) {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 2)
        } else {
            intent.putExtra("aspectX", 2)
            intent.putExtra("aspectY", 1)
        }
        intent.putExtra("outputX", outputX)
        intent.putExtra("outputY", outputY)

        converImageName = "conver.png"
        val converImageFile = File(FileUtils.getSystemDir("images"), converImageName);
        converImageFile.delete()
        intent.putExtra("output", Uri.fromFile(converImageFile))
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a crop, the cropped image replaces the video preview and becomes the cover source
        // until the next scroll.
        if (requestCode == IMAGE_CROP_CODE && resultCode == RESULT_OK) {
            isGallerySelect = true
            binding.selCoverTv.setText("已选封面 00:00")
            val converImageFile = File(FileUtils.getSystemDir("images"), converImageName)
            ImageLoader.displayImageNoCache(binding.previewImage,converImageFile.path)
            binding.previewImage.visibility=View.VISIBLE
            binding.preview.visibility=View.GONE
        }else if (requestCode == REQUECT_JI_LI_VIDEO && resultCode == RESULT_OK) {
            settingCover()
            Handler().postDelayed(Runnable
            {
                binding.preview.pause()
            }, 1200)
        }
    }
}
