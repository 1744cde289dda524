/*
 * Finds office and PDF documents on external storage, shows them in a three-column grid, and opens
 * a tapped one in WordPreviewActivity. A background MyThread walks the storage tree and sends one
 * Handler message per matching file, so mMediaList and the adapter are only changed on the main
 * thread. After the walk, a second message builds mFormatList, which the format dialog in
 * onBtnClick uses. The search box and that dialog both filter mMediaList into a new list for the
 * adapter. A folder picker offers another way to open a document, and a long press lets the user
 * drag grid items into a new order.
 */
package com.renrifen.editorsub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.renrifen.editor.databinding.ActivityWordToPdfBinding;
import com.renrifen.editorsub.adapter.WordToPdfAdapter;
import com.renrifen.editorsub.decoration.VideoSpaceItemDecoration;
import com.renrifen.editorsub.media.PDFUtil;
import com.renrifen.editorsub.model.PDFSelectedEntity;
import com.renrifen.editorsub.viewmodel.VideoCompositeViewModel;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.interfaces.EditTextWatcher;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordToPdfActivity extends MTitleBaseActivity<VideoCompositeViewModel, ActivityWordToPdfBinding> {
    private WordToPdfAdapter mWordToPdfAdapter;

    /**
     * Distinct formats from FileUtils.parseFormat on scanned file names, in the order first seen;
     * "全部" is inserted at index 0 the first time the dialog opens.
     */
    private List<String> mFormatList =  new ArrayList<>();

    //选择文件
    private final int FILE_SELECT_CODE = 1;

    private int currentPagePosition = -1;
    private int currentPageNewPosition = -1;
    private boolean newOrder = false;

    /**
     * Cleared by onDestroy; doSearch checks it before each directory entry, and MyThread checks it
     * before sending the final message.
     */
    private boolean isUpdateList = true;
    private ItemTouchHelper itemTouchHelper = null;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WordToPdfActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_to_pdf;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBlackTitle() {
        return true;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("文档查看");
        addRigthText("文件夹");
        setViewModel(new VideoCompositeViewModel());

        // getMovementFlags checks for GridLayoutManager, so this choice is what lets items be
        // dragged left and right as well as up and down.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        getBinding().mEmptyRecyclerView.setLayoutManager(mGridLayoutManager);
        getBinding().mEmptyRecyclerView.addItemDecoration(new VideoSpaceItemDecoration(DisplayUtil.dip2px(getActivity().getApplication(), 20)));
        mWordToPdfAdapter = new WordToPdfAdapter();
        getBinding().mEmptyRecyclerView.setAdapter(mWordToPdfAdapter);
        getBinding().mEmptyRecyclerView.setSelected(true);

        // The scan runs on its own thread, so initViews returns at once and results arrive one by
        // one through handler.
        MyThread thread = new MyThread(Environment.getExternalStorageDirectory().getPath() + "/");
        thread.start();
    }

    @Override
    protected void setListener() {
        initItemTouchHelper();
        getRightView(0).setOnClickListener(mRightClickListener);
        mWordToPdfAdapter.setOnItemClickListener(onItemClickListener);

        getBinding().searchContent.addTextChangedListener(mEditTextWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_SELECT_CODE) {
                List<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
                //此处只会返回一组数据  所以直接取第一项
                String file = essFiles.get(0).getAbsolutePath();
                // The probe is bounded by dots on both sides, so only whole entries match: "docx"
                // becomes ".DOCX." and passes, while "do" becomes ".DO." and fails.
                String extension = FileUtils.parseFormat(file);
                // Passes when the upper-cased extension is one of the types the storage scan lists.
                if (!".PDF.PPT.PPTX.DOCX.XLS.XLSX.DOC.".contains("." + extension.toUpperCase() + ".")) {
                    ToastUtils.showToast("请选择文档文件");
                    return;
                }
                WordPreviewActivity.start(getActivity(), file);
            }
        }


    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object object) {
            WordPreviewActivity.start(getActivity(), ((PDFSelectedEntity) object).getPath());
        }
    };

    EditTextWatcher mEditTextWatcher = new EditTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String keyWord = s.toString();
            // An empty box restores the full scanned list rather than filtering by an empty
            // keyword.
            if (TextUtils.isEmpty(keyWord)) {
                mWordToPdfAdapter.setData(mMediaList);
                mWordToPdfAdapter.notifyDataSetChanged();
                return;
            }
            // The match is a case-sensitive substring of the name; results go into a new list, so
            // mMediaList itself is never trimmed.
            List<PDFSelectedEntity> searchDatas = new ArrayList<>();
            for (PDFSelectedEntity entity : mMediaList) {
                String itemName = entity.getName();
                if (!TextUtils.isEmpty(itemName) && itemName.contains(keyWord)) {
                    searchDatas.add(entity);
                }
            }

            mWordToPdfAdapter.setData(searchDatas);
            mWordToPdfAdapter.notifyDataSetChanged();
        }
    };

    private void initItemTouchHelper() {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags;
                final int swipeFlags;
                // Both branches set swipeFlags to 0, so onSwiped is never reached even though
                // swiping is reported as enabled.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    swipeFlags = 0;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                }
                Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的Position
                int toPosition = target.getAdapterPosition();
                Log.w("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);
                // Adjacent swaps shift the dragged item one slot at a time; moving from 1 to 4
                // swaps (1,2), (2,3), (3,4), and the items at 2 to 4 each move up by one.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mWordToPdfAdapter.getListData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mWordToPdfAdapter.getListData(), i, i - 1);
                    }
                }
                // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking
                // the holder at its new position.
                mWordToPdfAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // clearView runs when the drag or touch ends, so this is where the final position
                // is read.
                super.clearView(recyclerView, viewHolder);
                Log.w("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
                viewHolder.itemView.setPressed(false);


                currentPageNewPosition = viewHolder.getAdapterPosition();
                if (currentPagePosition != currentPageNewPosition) {
                    newOrder = true;
                }

                // Replaces the black background set in onSelectedChanged; notifyDataSetChanged
                // then rebinds every item in its new order.
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#c5c5c5"));
                mWordToPdfAdapter.notifyDataSetChanged();
            }


            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=" + actionState);
                // Only the start of a drag changes the look; the idle and swipe states fall
                // straight through to the default handling.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setPressed(true);
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#000000"));
                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        });
        itemTouchHelper.attachToRecyclerView(getBinding().mEmptyRecyclerView);
    }

    //筛选格式
    private synchronized void filterFormat(List<PDFSelectedEntity> datas) {
        // A null list is ignored, and the contains check keeps each format in the list once.
        if (null != datas) {
            for (PDFSelectedEntity entity : datas) {
                String item = FileUtils.parseFormat(entity.getName());
                if (!mFormatList.contains(item)) {
                    mFormatList.add(item);
                }
            }
        }
    }

    public class MyThread extends Thread {
        private String filePath;

        public MyThread(String path) {
            filePath = path;
        }

        @Override
        public void run() {
            super.run();
            try {
                // doSearch runs entirely on this worker thread, not on the main thread.
                doSearch(filePath);
                // The end message is sent after every per-file message on the same handler, so the
                // main thread handles it only once all found files are in mMediaList. filterFormat
                // therefore sees the full list. When onDestroy has stopped the scan, no end
                // message is sent.
                if (isUpdateList) {
                    sleep(500);
                    // onDestroy may have nulled the handler during the sleep.
                    Handler current = handler;
                    if (current != null) {
                        current.sendEmptyMessage(2);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A depth-first recursive walk; each matching file is reported as soon as it is found.
     */
    private void doSearch(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // unreadable directories yield null
            if (files == null) {
                return;
            }
            for (File tmp : files) {
                // The flag is checked before each entry, so after onDestroy the loop stops at
                // every level as the recursion unwinds.
                if (!isUpdateList) {
                    break;
                }
                if (tmp.isDirectory()) {
                    doSearch(tmp.getPath());
                } else {
                    // The name is lower-cased, so "REPORT.PDF" matches ".pdf" as well.
                    String filePath = tmp.getName().toLowerCase();

                    if (filePath.endsWith(".ppt") || filePath.endsWith(".pptx") || filePath.endsWith(".docx") ||
                            filePath.endsWith(".xls") || filePath.endsWith(".doc") || filePath.endsWith(".pdf")
                            || filePath.endsWith(".xlsx")) {
                        // The entity is built on the worker thread, but only the message carries
                        // it across; this thread never touches mMediaList.
                        PDFSelectedEntity entity = PDFUtil.getFileInfoFromFile(tmp);
                        // Read once: onDestroy may null the handler between a check and the send.
                        Handler current = handler;
                        if (current != null) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = entity;
                            current.sendMessage(message);
                        }
                    }
                }
            }
        }
    }

    private List<PDFSelectedEntity> mMediaList = new ArrayList<>();
    /**
     * The Handler is created with the no-argument constructor while the activity is being built on
     * the main thread, so handleMessage runs on the main thread. What = 1 carries one found file;
     * what = 2 marks the end of the scan.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PDFSelectedEntity entity = (PDFSelectedEntity) msg.obj;
                // mMediaList keeps every found file, and the search box and format dialog filter
                // from it; the adapter list is only what is shown.
                mMediaList.add(entity);
                mWordToPdfAdapter.addData(entity);
                mWordToPdfAdapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                // Runs once, after the whole scan, so the format list holds every format found.
                filterFormat(mMediaList);
            }
        }
    };

    private View.OnClickListener mRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A single-choice browser; the chosen file comes back through onActivityResult with
            // FILE_SELECT_CODE.
            FilePicker.from(WordToPdfActivity.this)
                    .chooseForBrowser() //使用文件浏览器选择文件
                    .isSingle()
                    .requestCode(FILE_SELECT_CODE)
                    .start();
        }
    };

    public void onBtnClick(View view) {
        if (view.getId() == R.id.btnAdd) {
            // Added only once, and always at index 0, so dialog index 0 means "show all". Every
            // other index maps straight into mFormatList.
            if (!mFormatList.contains("全部")) {
                mFormatList.add(0, "全部");
            }

            // setItems needs an array, so the list is copied each time and the dialog shows
            // formats added since the last open.
            final String[] formats = new String[mFormatList.size()];
            for (int i = 0; i < mFormatList.size(); i++) {
                formats[i] = mFormatList.get(i);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("格式筛选");
            builder.setItems(formats, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Index 0 is always "全部", which shows the whole list; any other index is used
                    // directly as a position in mFormatList.
                    if (which == 0) {
                        mWordToPdfAdapter.setData(mMediaList);
                    } else {
                        String tag = mFormatList.get(which);
                        List<PDFSelectedEntity> tagDatas = new ArrayList<>();
                        for (PDFSelectedEntity entity : mMediaList) {
                            String itemName = entity.getName();
                            // A case-sensitive suffix test on the file name against the chosen
                            // format string.
                            if (!TextUtils.isEmpty(itemName) && itemName.endsWith(tag)) {
                                tagDatas.add(entity);
                            }
                        }
                        mWordToPdfAdapter.setData(tagDatas);
                    }
                    mWordToPdfAdapter.notifyDataSetChanged();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the walk first, then drops queued messages, then nulls the handler. The worker
        // reads the handler into a local before sending, so a null value simply skips the send.
        isUpdateList = false;
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
