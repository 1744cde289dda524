/*
 * Shows the stored edit results of one edit type as a sectioned grid with one column, and lets the
 * user act on each file. The type and toolbar title arrive as Intent extras written by start and
 * read in initViews, which also builds the adapter. initData then loads the sections from
 * VideoEditDBManage and fills the adapter, and pull-to-refresh reruns initData. The click listener
 * reads entries back through mVideoList by section and position, so that list and the adapter's
 * data must stay the same. Each action first checks that the file still exists on disk, and audio
 * results take the music paths instead of the video ones.
 */
package com.renrifen.editorsub

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityProductionListBinding
import com.renrifen.editorsub.adapter.VideoEditListAdapter
import com.renrifen.editorsub.viewmodel.VideoProducationViewModel
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.configs.EmptyConfig
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.IntentUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditItem
import com.belralix.hd.editor.model.VideoEditType
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup
import java.io.File

/**
 * The view model and binding types come from MTitleBaseActivity. initData dereferences the adapter
 * with !!, so it may only run after initViews has created the adapter.
 */
class ProductionListActivity : MTitleBaseActivity<VideoProducationViewModel, ActivityProductionListBinding>() {
    /**
     * Edit type from the "key1" extra, or 0 when the extra is missing. It chooses which rows the
     * database query returns and whether audio or video handling applies.
     */
    private var videoType = 0

    /**
     * Created in initViews and null before that; every later use asserts it is non-null.
     */
    private var mRecordScreenVideoAdapter: VideoEditListAdapter? = null

    /**
     * Sections of items. The section and position indexes from the adapter's callbacks address
     * this list directly, so it must hold the same data the adapter shows.
     */
    private var mVideoList = mutableListOf<VideoEditItem<VideoEdit>>()

    companion object {
        @JvmStatic
        fun start(context: Context, @VideoEditType videoType: Int, title: String) {
            // The extra keys here must match those read in initViews: "key1" carries the edit type
            // and "key2" the toolbar title.
            val intent = Intent(context, ProductionListActivity::class.java).putExtra("key1", videoType)
                .putExtra("key2", title)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Replaces the list with a fresh query result on every call, including every refresh.
        mVideoList =
            VideoEditDBManage.getDBManage().queryVideoList(videoType)

        // Both branches hand the same list object to the adapter; only the empty hint differs.
        if (mVideoList != null && mVideoList.isNotEmpty()) {
            binding.mEmptyLayout.hideHint()
            mRecordScreenVideoAdapter!!.setData(mVideoList)
            mRecordScreenVideoAdapter!!.notifyDataSetChanged()
        } else {
            // An empty result empties the adapter too, so no row of an earlier load stays.
            mRecordScreenVideoAdapter!!.setData(mVideoList)
            mRecordScreenVideoAdapter!!.notifyDataSetChanged()
            binding.mEmptyLayout.showHint(EmptyConfig.createNewInstance("什么都没有哟", R.mipmap.empty_data))
        }
        // Ends the refresh spinner whether or not anything was found, so a pull that finds no
        // results does not leave it spinning.
        binding.mSwipeRefreshLayout.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_production_list
    }

    override fun initViews() {
        val toolBarTitle = intent.getStringExtra("key2")
        // Read before the adapter is created below, because the adapter is built with this type.
        videoType = intent.getIntExtra("key1", 0)

        binding.mSwipeRefreshLayout.setColorSchemeColors(
            StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_e2be1b),
            StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_fd5294)
        )
        setViewModel(VideoProducationViewModel())

        setToolBarTitle(toolBarTitle)

        // One span per row. SectionedSpanSizeLookup gets both the adapter and the manager so it
        // can size the header and item rows of the sectioned adapter.
        val gridLayoutManager =
            GridLayoutManager(application, 1)
        mRecordScreenVideoAdapter = VideoEditListAdapter(videoType)
        gridLayoutManager.spanSizeLookup =
            SectionedSpanSizeLookup(
                mRecordScreenVideoAdapter,
                gridLayoutManager
            )
        binding.mListView.setLayoutManager(gridLayoutManager)
        binding.mListView.setAdapter(mRecordScreenVideoAdapter)


        // 显示广告
        showBanner()
    }

    override fun setListener() {
        // Both listeners need the adapter from initViews, so this must run after it.
        binding.mSwipeRefreshLayout.setOnRefreshListener(VideoSwipeRefreshLayout())
        mRecordScreenVideoAdapter!!.setOnItemClickListener(VideoItemClickListener())
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    private inner class VideoSwipeRefreshLayout :
        SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Reloads from the database rather than patching the current list.
            initData()
        }
    }


    private inner class VideoItemClickListener : VideoEditListAdapter.OnVideoItemClickListener {
        override fun onShare(v: View, section: Int, position: Int) {
            // The section picks the group, and the position picks the item inside that group's
            // recordScreenList.
            val item = mVideoList[section].recordScreenList[position]
            val file = File(item.path)
            if (file.exists()) {
                // Audio extractions are shared as music; every other type is shared as video.
                if (videoType == VideoEditType.EXTRACT_AUDIO) {
                    com.cydadex.library.utils.ShareUtil.shareMusic(activity, file)
                } else {
                    com.cydadex.library.utils.ShareUtil.shareVideo(activity, file)
                }
            } else {
                ToastUtils.showToast("文件不存在")
            }
        }

        override fun onMoreClick(v: View, section: Int, position: Int) {
            val videoEdit = mVideoList[section].recordScreenList[position]
            val file = File(videoEdit.path)
            // The popup is anchored to the clicked view. The file is captured once here, so each
            // menu action checks again that it exists when chosen.
            val popup =
                PopupMenu(activity, v, com.cydadex.library.R.style.PopupMenuStyle)
            activity.menuInflater.inflate(R.menu.record_screen_item_menu, popup.menu)
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    // The item is asserted non-null. An id with no branch falls through and does
                    // nothing.
                    when (item!!.itemId) {
                        R.id.play ->
                            if (file.exists()) {
                                if (videoType == VideoEditType.EXTRACT_AUDIO) {
                                    IntentUtils.playMusic(application, file.path)
                                } else {
                                    IntentUtils.playVideo(activity, file.path)
                                }
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        R.id.share ->
                            if (file.exists()) {
                                if (videoType == VideoEditType.EXTRACT_AUDIO) {
                                    com.cydadex.library.utils.ShareUtil.shareMusic(
                                        activity,
                                        file
                                    )
                                } else {
                                    com.cydadex.library.utils.ShareUtil.shareVideo(
                                        activity,
                                        file
                                    )
                                }
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        R.id.editSubtitle ->
                            if (file.exists()) {
                                // Subtitle editing opens VideoEditClipActivity only for video
                                // types; audio gets a toast instead.
                                if (videoType == VideoEditType.EXTRACT_AUDIO) {
                                    ToastUtils.showToast("音频文件不能编辑")
                                } else {
                                    VideoEditClipActivity.start(
                                        activity,
                                        file.path
                                    )
                                }
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        R.id.saveGallery -> {
                            if (file.exists()) {
                                // Passes the existing path to FileUtils.scanFile, with no copy
                                // made here, then shows the saved toast.
                                FileUtils.scanFile(file.path, application)
                                ToastUtils.showToast("已保存")
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        }
                        R.id.edit -> {
                            if (file.exists()) {
                                if (videoType == VideoEditType.EXTRACT_AUDIO) {
                                    ToastUtils.showToast("音频文件不能编辑")
                                } else {
                                    VideoGraffitiActivity.start(activity, file.path)
                                }
                            } else {
                                ToastUtils.showToast("文件不存在")
                            }
                        }
                        R.id.delete -> {
                            // Deletion waits for the user to confirm in a dialog; the negative
                            // button does nothing.
                            val alertDialog =
                                AlertDialog.Builder(activity)
                                    .create()
                            alertDialog.setMessage("确定删除？")
                            alertDialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                "删除", object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                        // The new count is computed before the item is removed;
                                        // for example, a section with childFileSize 3 ends with 2.
                                        // The order is the database row, then the in-memory list,
                                        // then the count, then an adapter refresh, and last the
                                        // file on disk.
                                        val childFileSize = mVideoList[section].childFileSize - 1
                                        VideoEditDBManage.getDBManage().delete(videoEdit.fileId)
                                        // Removes the entry from the section by equality with the
                                        // captured item, so the list stays in step with the
                                        // database without a full reload.
                                        mVideoList[section].recordScreenList.remove(
                                            videoEdit
                                        )
                                        mVideoList[section].childFileSize = childFileSize
                                        // A full refresh, because both the section's item list and
                                        // its count have changed.
                                        mRecordScreenVideoAdapter!!.notifyDataSetChanged()
                                        FileUtils.deleteFile(videoEdit.path)
                                        ToastUtils.showToast("已删除")
                                    }
                                })
                            alertDialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                "取消", object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, which: Int) {}
                                })
                            alertDialog.show()
                        }
                    }
                    // Returns false for every id, handled ones included.
                    return false
                }
            })
            popup.show()
        }


        /**
         * A tap plays an audio result directly and opens a video result in
         * VideoEditSuccessActivity in PREVIEW mode.
         */
        override fun onItemClick(view: View, section: Int, position: Int) {
            val item = mVideoList[section].recordScreenList[position]
            val file = File(item.path)
            if (file.exists()) {
                if (videoType == VideoEditType.EXTRACT_AUDIO) {
                    // 播放音频文件
                    IntentUtils.playMusic(application, file.path)
                } else {
                    val file2 =
                        File(FileUtils.getSystemDir("videos"), "edit_video.mp4")
                    VideoEditSuccessActivity.start(
                        activity,
                        file.path, VideoEditType.PREVIEW
                    )
                }
            } else { // 文件不存在
                ToastUtils.showToast("文件不存在")
            }
        }
    }
}
