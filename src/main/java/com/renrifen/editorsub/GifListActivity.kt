/*
 * Lists saved items of one video-edit type from the database in a sectioned three-column grid,
 * with pull-to-refresh, opening a file on tap and a share, scan-to-gallery or delete menu on the
 * more button. start() puts the type and title in the extras "key1" and "key2", and initViews
 * reads them back and builds the adapter. initData, which also serves each refresh, loads
 * mVideoList and hands it to the adapter. The click listener looks items up in mVideoList by
 * section and position, so that list must be the one the adapter is showing.
 */
package com.renrifen.editorsub

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityProductionListBinding
import com.renrifen.editorsub.adapter.GifListAdapter
import com.renrifen.editorsub.viewmodel.VideoProducationViewModel
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.configs.EmptyConfig
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.OpenFileUtil
import com.cydadex.library.utils.ShareUtil
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.db.VideoEditDBManage
import com.belralix.hd.editor.model.VideoEdit
import com.belralix.hd.editor.model.VideoEditItem
import com.belralix.hd.editor.model.VideoEditType
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup
import java.io.File

class GifListActivity : MTitleBaseActivity<VideoProducationViewModel, ActivityProductionListBinding>() {
    /**
     * Defaults to 0 when "key1" is absent and is the only filter passed to queryVideoList.
     */
    private var videoType = 0
    var mGifListAdapter: GifListAdapter? = null
    /**
     * Outer index is the section and recordScreenList is indexed by position inside it; each
     * initData replaces it with the query result, which may be null.
     */
    var mVideoList : MutableList<VideoEditItem<VideoEdit>>? = java.util.ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_production_list
    }

    override fun initViews() {
        val videoTitle = intent.getStringExtra("key2")
        videoType = intent.getIntExtra("key1", 0)
        getBinding().mSwipeRefreshLayout.setColorSchemeColors(
            StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_e2be1b),
            StringUtils.getColorValue(com.belralix.videoclipeditviewtest.R.color.color_fd5294)
        )
        setViewModel(VideoProducationViewModel())
        setToolBarTitle(videoTitle)
        val mLayoutManager = GridLayoutManager(application, 3)
        mGifListAdapter = GifListAdapter()
        // Sizes spans from the sectioned adapter's row types, so section rows and item cells share
        // the three-column grid.
        mLayoutManager.spanSizeLookup = SectionedSpanSizeLookup(mGifListAdapter, mLayoutManager)
        binding.mListView.layoutManager = mLayoutManager //设置为一个3列的纵向网格布局
        binding.mListView.adapter = mGifListAdapter
    }

    override fun setListener() {
        getBinding().mSwipeRefreshLayout.setOnRefreshListener(VideoSwipeRefreshLayout())
        // Uses mGifListAdapter!!, so initViews must have built the adapter first.
        mGifListAdapter!!.setOnItemClickListener(VideoItemClickListener())
    }

    override fun initData() {
        // A null or empty result empties the adapter and shows the empty hint.
        val list = VideoEditDBManage.getDBManage().queryVideoList(videoType)
        mVideoList = list
        if (list != null && list.size > 0) {
            binding.mEmptyLayout.hideHint()
            mGifListAdapter!!.setData(mVideoList)
            mGifListAdapter!!.notifyDataSetChanged()
        } else {
            // An empty list rather than the null result is passed, so no sections from an earlier
            // load stay on screen.
            mGifListAdapter!!.setData(mutableListOf())
            mGifListAdapter!!.notifyDataSetChanged()
            binding.mEmptyLayout.showHint(
                EmptyConfig.createNewInstance(
                    "什么都没有哟",
                    R.mipmap.empty_data
                )
            )
        }
        // Stops the spinner on both branches, since a pull-to-refresh also ends here.
        getBinding().mSwipeRefreshLayout.isRefreshing = false
    }

    private inner class VideoSwipeRefreshLayout : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Reloads the whole list from the database rather than updating it in place.
            initData()
        }
    }

    inner class VideoItemClickListener : GifListAdapter.OnVideoItemClickListener {
        override fun onMoreClick(view: View, section: Int, position: Int) {
            // The adapter's section and position index straight into mVideoList, so an index the
            // list lacks throws here.
            val mVideoEdit = mVideoList!![section].recordScreenList[position]
            val file = File(mVideoEdit.path)
            // 声明一个弹出式菜单（第二个参数是该菜单依附的组件）
            val popup = PopupMenu(activity, view)
            // 获取菜单填充器
            val inflater = activity.menuInflater
            // 填充菜单（第二个参数用于设置菜单的Menu对象）
            inflater.inflate(R.menu.gif_more_menu, popup.menu)
            // 为菜单的选择事件绑定监听器
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Existence is checked at click time, since the file may have been removed
                    // after the list was loaded.
                    R.id.share -> if (file.exists()) {
                        ShareUtil.shareGif(activity, file)
                    } else {
                        ToastUtils.showToast("GIF不存在")
                    }
                    R.id.saveGallery -> if (file.exists()) {
                        // No copy is made; the file is handed to the media scanner at its current
                        // path, and the toast follows without waiting for the scan.
                        FileUtils.scanFile(file.path, application)
                        ToastUtils.showToast("已保存")
                    } else {
                        ToastUtils.showToast("文件不存在")
                    }
                    R.id.delete -> {
                        // Read before the removal and decremented by one, so a count of 5 becomes
                        // 4; a section that reaches 0 stays in the list.
                        val size = mVideoList!![section].childFileSize - 1
                        // The database row goes first and the file last, and the list is edited in
                        // memory instead of being reloaded.
                        VideoEditDBManage.getDBManage().delete(mVideoEdit.fileId)
                        mVideoList!![section].recordScreenList.remove(mVideoEdit)
                        mVideoList!![section].childFileSize = size
                        mGifListAdapter!!.notifyDataSetChanged()
                        FileUtils.deleteFile(mVideoEdit.path)
                        ToastUtils.showToast("已删除")
                    }
                }
                // Returning false leaves the click unmarked as consumed.
                false
            }
            // 显示出该菜单
            popup.show()
        }

        override fun onItemClick(view: View, section: Int, position: Int) {
            val mVideoEdit = mVideoList!![section].recordScreenList[position]
            val file = File(mVideoEdit.path)
            if (file.exists()) {
                OpenFileUtil.openFile(activity, file)
            } else {
                ToastUtils.showToast("GIF不存在")
            }
        }
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun start(context: Context, @VideoEditType videoType: Int, title: String) {
            // The extra keys must match the ones initViews reads, and the title becomes the
            // toolbar title.
            val starter = Intent(
                context,
                GifListActivity::class.java
            )
                .putExtra("key1", videoType)
                .putExtra("key2", title)
            context.startActivity(starter)
        }
    }
}
