/*
 * Shows the device's local videos in a three-column grid and lets the user search, filter, reorder
 * and open them. getLocalMedia gathers MediaUtils callback batches on the UI thread into
 * mMediaList, and records each distinct extension in mVideoFormatList. The search watcher and the
 * format dialog both filter mMediaList and hand the result to the adapter. Long-press drags
 * reorder the adapter's current list through the ItemTouchHelper callback. Tapping an item opens
 * VideoDetailActivity with its path, and so does choosing a file with a video extension through
 * the toolbar's folder picker.
 */
package com.renrifen.editorsub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.renrifen.editor.R;
import com.renrifen.editor.databinding.ActivityVideoFormatConversionBinding;
import com.renrifen.editorsub.adapter.VideoFormatConversionAdapter;
import com.renrifen.editorsub.decoration.VideoSpaceItemDecoration;
import com.renrifen.editorsub.media.MediaUtils;
import com.renrifen.editorsub.model.MediaFile;
import com.renrifen.editorsub.viewmodel.VideoCompositeViewModel;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.interfaces.EditTextWatcher;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.media.MusicVoicePlayer;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoFormatConversionActivity extends MTitleBaseActivity<VideoCompositeViewModel, ActivityVideoFormatConversionBinding> {

    /**
     * Created in initViews and used by the search, filter, drag and loading code, so those paths
     * depend on initViews having run first.
     */
    private VideoFormatConversionAdapter mVideoFormatConversionAdapter;
    /**
     * Distinct extensions in load order. onBtnClick inserts "全部" at index 0 once, so dialog index
     * 0 means show everything and every other index maps straight back to one format.
     */
    private List<String> mVideoFormatList = new ArrayList<>();
    /**
     * Passed to FilePicker and checked in onActivityResult to recognise the picker's result.
     */
    private final int FILE_SELECT_CODE = 1;
    private int currentPagePosition = -1;//拖动到新位置前position
    private int currentPageNewPosition = -1;//拖动到的新位置
    /**
     * Set by clearView when the drop position differs from currentPagePosition.
     */
    private boolean newOrder = false;//是否改变排序
    /**
     * True until the first media batch arrives: the first batch replaces the adapter data, and
     * later batches are appended.
     */
    private boolean isUpdateList = true;//是否更新列表
    private ItemTouchHelper itemTouchHelper = null;
    /**
     * Unfiltered list built from every loading callback; search and format filtering always
     * rebuild from it, so narrowing the view never loses items.
     */
    private List<MediaFile> mMediaList = new ArrayList<>();

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object o) {
            // The adapter is only given MediaFile lists in this class, so the item can be cast
            // directly.
            MediaFile curMediaFile = (MediaFile)o;
            VideoDetailActivity.start(getActivity(), curMediaFile.getPath());
        }
    };

    EditTextWatcher mEditTextWatcher = new EditTextWatcher() {//视频名称搜索
        @Override
        public void afterTextChanged(Editable editable) {
            String searchText = editable.toString();
            // Empty text restores the full list instead of filtering, for example after the search
            // box is cleared.
            if (TextUtils.isEmpty(searchText)) {
                mVideoFormatConversionAdapter.setData(mMediaList);
                mVideoFormatConversionAdapter.notifyDataSetChanged();
            }
            else{ //需要在原始列表中过滤数据
                List<MediaFile> curSearchCollection = new ArrayList<MediaFile>();
                for(MediaFile curMediaFile : mMediaList){
                    String displayName = curMediaFile.getDisplayName();
                    if(TextUtils.isEmpty(displayName))
                        continue;
                    // Case-sensitive substring match: "Trip" matches "MyTrip.mp4" but "trip" does
                    // not.
                    if(displayName.contains(searchText))
                        curSearchCollection.add(curMediaFile);
                }
                // Each change filters mMediaList, not the list currently shown, so deleting
                // characters widens the results again.
                mVideoFormatConversionAdapter.setData(curSearchCollection);
                mVideoFormatConversionAdapter.notifyDataSetChanged();
            }
        }
    };

    private View.OnClickListener mRightClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //打开文件选择器
            FilePicker.from(VideoFormatConversionActivity.this)
                    .chooseForBrowser()
                    .isSingle()
                    .requestCode(FILE_SELECT_CODE)
                    .start();
        }
    };

    /**
     * Starts the screen with no extras; the video list is loaded later in initData.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoFormatConversionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        getLocalMedia();
    }

    @Override
    public boolean isBlackTitle() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_format_conversion;
    }

    @Override
    protected void initViews() {
        MusicVoicePlayer.getInstance();
        setToolBarTitle("视频格式转换");
        addRigthText("文件夹");
        setViewModel(new VideoCompositeViewModel());
        // Three columns. Because getMovementFlags checks for GridLayoutManager, this choice allows
        // drags in all four directions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        getBinding().mEmptyRecyclerView.setLayoutManager(gridLayoutManager);
        // Item spacing of 20dp, converted to pixels for the current screen density.
        getBinding().mEmptyRecyclerView.addItemDecoration(new VideoSpaceItemDecoration((DisplayUtil.dip2px(getActivity().getApplication(), 20))));
        mVideoFormatConversionAdapter = new VideoFormatConversionAdapter();
        getBinding().mEmptyRecyclerView.setAdapter(mVideoFormatConversionAdapter);
        getBinding().mEmptyRecyclerView.setSelected(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == FILE_SELECT_CODE){//选择的文件result返回的时候
                //从data中获取选择的文件路径
                ArrayList<EssFile> mCurArrayListEssFile = data.getParcelableArrayListExtra("extra_result_selection");
                // The picker was started in single mode, so only the first entry is used.
                String filePath = mCurArrayListEssFile.get(0).getAbsolutePath();
                String curSource = FileUtils.parseFormat(filePath).toUpperCase();
                // The extension is uppercased so that "mp4" and "MP4" both match. It is looked up
                // between dots in one concatenated string of video extensions, so only a whole
                // listed extension matches.
                if(".AVI.WMV.MPEG.MP4.MOV.MKV.FLV.F4V.M4V.RMVB.RM.3GP.DAT.TS.MTS.VOB.".indexOf("." + curSource + ".") > -1)//筛选视频的格式
                    VideoDetailActivity.start(getActivity(), filePath);
                else
                    ToastUtils.showToast("请选择视频文件");
            }
        }
    }

    private void initItemTouchHelper() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            /**
             * 是否处理滑动事件 以及拖拽和滑动的方向 如果是网格类RecyclerView则上下左右都可拖动，否则只有UP和DOWN
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags, swipeFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    //网格类布局上下左右都可以拖动
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    // Swipe flags are zero, so no swipe direction is allowed even though
                    // isItemViewSwipeEnabled returns true, and onSwiped has nothing to handle.
                    swipeFlags = 0;
                } else {
                    //列表类型上下拖动
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                }
                Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            /**
             * 拖动到下一个的时候交互代码
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                Log.w("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);
                // Adjacent swaps carry the dragged item one step at a time, so the items in
                // between shift by one place. Example: [A,B,C] from 0 to 2 gives swap(0,1) →
                // [B,A,C], then swap(1,2) → [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mVideoFormatConversionAdapter.getListData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mVideoFormatConversionAdapter.getListData(), i, i - 1);
                    }
                }
                // Only the move is announced here; the full rebind waits for clearView when the
                // finger lifts.
                mVideoFormatConversionAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            /**
             * 选中状态改变的时候
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=" + actionState);
                //actionstate 1=滑动 2=拖动
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Marks the dragged item while it moves; clearView clears pressed and replaces
                    // the black with gray.
                    viewHolder.itemView.setPressed(true);
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#000000"));
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 手指松开的时候
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                Log.w("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
                viewHolder.itemView.setPressed(false);
                // The adapter position where the item was dropped, after all onMove swaps have
                // been applied.
                currentPageNewPosition = viewHolder.getAdapterPosition();
                //判断一下当前position
                if (currentPagePosition != currentPageNewPosition){
                    newOrder = true;//生成新的顺序
                }
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#c5c5c5"));
                // Rebinds every item after the drop so all views match the reordered list.
                mVideoFormatConversionAdapter.notifyDataSetChanged();
            }

            /**
             * 是否支持长按拖动
             */
            @Override
            public boolean isLongPressDragEnabled() {
                // A long press starts a drag, so no separate handle view is needed.
                return true;
            }

            /**
             * 是否支持滑动
             */
            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            /**
             * 滑动的时候
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };

        // Attaches to the grid configured in initViews; this is called from setListener, which
        // also uses the adapter created there.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(getBinding().mEmptyRecyclerView);//关联RecylerView
    }

    @Override
    protected void setListener() {
        initItemTouchHelper();
        getRightView(0).setOnClickListener(mRightClickListener);
        mVideoFormatConversionAdapter.setOnItemClickListener(onItemClickListener);
        getBinding().searchContent.addTextChangedListener(mEditTextWatcher);
    }

    /**
     * Adds each extension returned by FileUtils.parseFormat only if not already present, so
     * repeated batches with the same extensions add no duplicates. Null batches are ignored.
     */
    private synchronized void filterFormat(List<MediaFile> curMediaFiles){
        if(curMediaFiles==null) return;
        for(MediaFile curMediaFile : curMediaFiles){
            String format=FileUtils.parseFormat(curMediaFile.getDisplayName());
            if(!mVideoFormatList.contains(format))
                mVideoFormatList.add(format);
        }
    }

    private void getLocalMedia(){
        // Type 1 requests videos, per the inline note. The callback is handled so that it can
        // deliver several batches.
        MediaUtils.getLocalMedia(getApplicationContext(), 1, new MediaUtils.LocalMediaCallback() {//1视频
            @Override
            public void onLocalMediaFileUpdate(List<MediaFile> mediaFiles) {
                // Posts to the UI thread because the body updates the adapter and fields that the
                // UI listeners read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mediaFiles!=null) {
                            // Every batch goes into mMediaList, so search and format filtering see
                            // all loaded files.
                            mMediaList.addAll(mediaFiles);
                            if (isUpdateList) {
                                isUpdateList = false;
                                mVideoFormatConversionAdapter.setData(mediaFiles);
                            } else {
                                mVideoFormatConversionAdapter.addData(mediaFiles);
                            }
                            mVideoFormatConversionAdapter.notifyDataSetChanged();
                            // Formats are recorded per batch, so the format dialog lists only
                            // extensions from batches already received.
                            filterFormat(mediaFiles);
                        }
                    }
                });
            }
        });
    }

    public void onBtnClick(View view) {
        if (view.getId() == R.id.btnAdd) {
                // Inserted once at index 0; formats added later by filterFormat append after it,
                // so index 0 keeps meaning "all".
                if(!mVideoFormatList.contains("全部"))
                    mVideoFormatList.add(0, "全部");
                // setItems takes an array, so the current list is copied in order and indexes stay
                // aligned.
                String[] itemArray=new String[mVideoFormatList.size()];
                for(int index=0;index<mVideoFormatList.size();index++)
                    itemArray[index]=mVideoFormatList.get(index);
                AlertDialog.Builder listDialog = new AlertDialog.Builder(getActivity());
                listDialog.setTitle("格式筛选");
                listDialog.setItems(itemArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); //关闭alertDialog
                        if(which == 0){
                            mVideoFormatConversionAdapter.setData( mMediaList);
                        }else {
                            // which indexes the same mVideoFormatList the array was copied from,
                            // so the tapped entry maps to its format.
                            String curFormat=mVideoFormatList.get(which);
                            List<MediaFile> formatVideoList=new ArrayList<MediaFile>();
                            for(MediaFile curMediaFile : mMediaList){
                                String videoName = curMediaFile.getDisplayName();
                                if(TextUtils.isEmpty(videoName))
                                    continue;
                                // Case-sensitive endsWith on the display name, applied to the full
                                // mMediaList rather than any search result.
                                if(videoName.endsWith(curFormat))
                                    formatVideoList.add(curMediaFile);
                            }
                            mVideoFormatConversionAdapter.setData(formatVideoList);
                        }
                        mVideoFormatConversionAdapter.notifyDataSetChanged();
                    }
                });
                listDialog.show();
        }
    }

}
