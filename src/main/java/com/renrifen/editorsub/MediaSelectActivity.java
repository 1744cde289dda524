/*
 * Lets the user pick local videos and hands the first picked one to the editing screen that
 * matches the operation type passed in with start(). getLocalMedia loads files into a three-column
 * grid, and each tap in onMediaItemClicked appends the file to a horizontal "chosen" strip.
 * onClickNext reads element 0 of that strip, records it as the original path in the shared
 * VideoEditorManage parameters and branches on mType. Some branches first re-encode the file with
 * FFmpeg into a fixed cache file, either to compress 4K input or to add keyframes, and continue
 * through the private VideoKeyintCallBacks interface with the new path.
 */
package com.renrifen.editorsub;

import Jni.VideoInfo;
import Jni.VideoUitls;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.renrifen.editor.R;
import com.renrifen.editorsub.adapter.MediaFileAdapter;
import com.renrifen.editorsub.media.MediaUtils;
import com.renrifen.editorsub.model.MediaFile;
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.belralix.hd.editor.VideoEffectActivity;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;

import java.io.File;
import java.util.List;

public class MediaSelectActivity extends AppCompatActivity implements MediaFileAdapter.OnItemClickListener {

    /**
     * Intent extra key; its value is one of the TYPE_menu constants below and selects the branch
     * taken in onClickNext.
     */
    public static final String TYPE = "operation_type";
    public static final int TYPE_menuQuShiYing = 1;//去水印
    public static final int TYPE_menuJianJi = 2;//剪辑
    public static final int TYPE_menuHePai = 3;//合拍
    public static final int TYPE_menuGaiSheng = 4;//改声
    public static final int TYPE_menuDuanShiPingQuSuiYing = 5;//短视频去水印
    public static final int TYPE_menuTianJiaSuiYing = 6;//添加随影
    public static final int TYPE_menuPianDuiCaiJian = 7;//裁剪
    public static final int TYPE_menuChiCunCaiJian = 8;//尺寸裁剪
    public static final int TYPE_menuShiPingHeCheng = 9;//视频合成
    public static final int TYPE_menuShiPingYaSuo = 10;//视频压缩
    public static final int TYPE_menuShiPingZhuanGif = 11;//视频转gif
    public static final int TYPE_menuXiuGaiMd5 = 12;//修改md5
    public static final int TYPE_menuXiuGaiFengMian = 13;//修改封面
    public static final int TYPE_menuShiPingBianShu = 14;//视频变速
    public static final int TYPE_menuShiPingPingTu = 15;//视频平铺
    public static final int TYPE_menuVIDEO_EDIT = 16;//edit
    public static final int TYPE_menuXuHua = 17;//虚化

    /**
     * Grid adapter for every local video, created on the first media callback and appended to on
     * later ones.
     */
    private MediaFileAdapter mMediaFileAdapter;
    /**
     * Adapter for the chosen strip, created lazily on the first tap; null means nothing has been
     * picked yet.
     */
    private MediaFileAdapter mMediaChosenAdapter;
    /**
     * Holds the TYPE extra, or -1 when the extra is missing, in which case no branch in
     * onClickNext matches and Next only records the path.
     */
    private int mType;
    private RecyclerView mMediaRecyclerView;
    private RecyclerView mMediaChosenView;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent();
        intent.putExtra(TYPE, type);
        intent.setClass(activity, MediaSelectActivity.class);
        activity.startActivity(intent);
    }

    public static final int GRID_ITEM_COUNT = 3;
    private GridLayoutManager mGridLayoutManager;

    /**
     * Configures the status and navigation bars through ImmersionBar; the same color is applied to
     * both, and the dark-font flag also sets dark navigation icons.
     */
    public void initStatusBar(int color, boolean isFontColorDark) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .navigationBarDarkIcon(isFontColorDark)
                .navigationBarColor(color)
                .statusBarDarkFont(isFontColorDark, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_select);
       // Called after setContentView so that fitsSystemWindows applies to the inflated layout.
       initStatusBar(com.cydadex.library.R.color.video_edit_bg, false);
        mType = getIntent().getIntExtra(TYPE, -1);

        mMediaRecyclerView = findViewById(R.id.media_recycleView);
        mGridLayoutManager = new GridLayoutManager(this, GRID_ITEM_COUNT);
        mMediaRecyclerView.setLayoutManager(mGridLayoutManager);

        mMediaChosenView = findViewById(R.id.media_choosed_view);
        LinearLayoutManager chosenLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mMediaChosenView.setLayoutManager(chosenLayoutManager);

        // Loading starts only after both recycler views have layout managers, because the callback
        // attaches the grid adapter.
        getLocalMedia();
    }

    public void onClickBack(View view) {
        finish();
    }


    public void onClickNext(View view) {

        // Covers both "never tapped" (null adapter) and an empty chosen list; either case shows a
        // toast and stays on this screen.
        if (mMediaChosenAdapter == null
                || mMediaChosenAdapter.getMediaFiles() == null
                || mMediaChosenAdapter.getMediaFiles().isEmpty()) {
            ToastUtils.showToast(getString(com.cydadex.library.R.string.choose_video_string));
            return;
        }


        // Only the first chosen file is used, even when several were tapped.
        String sourcePath = mMediaChosenAdapter.getMediaFiles().get(0).getPath();
        // Every branch starts with the original path set; the branches that pass the file to
        // VideoEditActivity and similar screens also set the source path just before launching.
        VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(sourcePath);

        if (mType == TYPE_menuVIDEO_EDIT) {
             VideoEditClipActivity.Companion.start(this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
             finish();
        } else if (mType == TYPE_menuQuShiYing) {
            WatermarkClearActivity.Companion.start(this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
            finish();
        } else if (mType == TYPE_menuJianJi) {
            // For 4K input the user must confirm compression first; the callback then swaps in the
            // compressed file as both original and source path before opening the editor, while
            // Cancel leaves the user on this screen.
            VideoInfo videoInfo = VideoUitls.getVideoInfo(sourcePath);
            if (videoInfo.isIs4kVideo()) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .create();
                alertDialog.setMessage("4K视频需要先压缩才能编辑，是否继续？");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "压缩", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int keyCode) {
                        scaleVideo(sourcePath, new VideoKeyintCallBacks() {
                            @Override
                            public void success(String video) {
                                VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(video);
                                VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(video);
                                VideoEditActivity.Companion.start(MediaSelectActivity.this,video);
                                finish();
                            }

                            @Override
                            public void error() {

                            }
                        });
                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int keyCode) {
                    }
                });
                alertDialog.show();
            }else {
                VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(sourcePath);
                VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(sourcePath);
                VideoEditActivity.Companion.start(MediaSelectActivity.this,sourcePath);
                finish();
            }
        } else if (mType == TYPE_menuHePai) {
            // Like most branches, this finishes the selector once the next screen has been
            // started, so Back from there skips this screen.
            VideoMixRecordActivity.start(this,mMediaChosenAdapter.getMediaFiles().get(0).getPath());
            finish();
        } else if (mType == TYPE_menuGaiSheng) {
            // For the voice-change branch the edit-music flag is set and the editor SDK is given
            // the source and a thumbnail cache before the effects screen opens; the argument 1 is
            // passed through as given.
            VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(sourcePath);
            VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(sourcePath);
            VideoEditorManage.getInstance().setEditMusic(true);
            VideoEditerSDK.getInstance().setVideoSourse(sourcePath);
            VideoEditerSDK.getInstance().cacheThumbbail(sourcePath);
            VideoEffectActivity.start(MediaSelectActivity.this, 1);
            finish();
        } else if (mType == TYPE_menuDuanShiPingQuSuiYing) {

        } else if (mType == TYPE_menuTianJiaSuiYing) {
            // Same 4K gate as the cut branch, but only the compressed path is passed on; the
            // shared process parameters are not updated here.
            VideoInfo videoInfo = VideoUitls.getVideoInfo(sourcePath);
            if (videoInfo.isIs4kVideo()) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .create();
                alertDialog.setMessage("4K视频需要先压缩才能编辑，是否继续？");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "压缩", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int keyCode) {
                        scaleVideo(sourcePath, new VideoKeyintCallBacks() {
                            @Override
                            public void success(String video) {

                                VideoGraffitiActivity.Companion.start(MediaSelectActivity.this, video);
                                finish();
                            }

                            @Override
                            public void error() {

                            }
                        });

                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int keyCode) {

                    }
                });
                alertDialog.show();
            }else {
                VideoGraffitiActivity.Companion.start(MediaSelectActivity.this, sourcePath);
                finish();
            }
        } else if (mType == TYPE_menuPianDuiCaiJian) {
            VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(sourcePath);
            VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(sourcePath);
            VideoClipActivity.Companion.start(MediaSelectActivity.this, sourcePath);
            finish();
        } else if (mType == TYPE_menuChiCunCaiJian) {
            // Same confirm-then-compress flow as above, ending in the size-crop screen.
            VideoInfo videoInfo = VideoUitls.getVideoInfo(sourcePath);
            if (videoInfo.isIs4kVideo()) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .create();
                alertDialog.setMessage("4K视频需要先压缩才能编辑，是否继续？");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "压缩", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int keyCode) {
                        scaleVideo(sourcePath, new VideoKeyintCallBacks() {
                            @Override
                            public void success(String video) {
                                VideoSizeClipActivity.Companion.start(MediaSelectActivity.this,video);
                                finish();
                            }

                            @Override
                            public void error() {

                            }
                        });

                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int keyCode) {

                    }
                });
                alertDialog.show();
            }else {
                VideoSizeClipActivity.Companion.start(MediaSelectActivity.this, sourcePath);
                finish();
            }
        } else if (mType == TYPE_menuShiPingHeCheng) {

        } else if (mType == TYPE_menuShiPingYaSuo) {
            VideoCompressActivity.Companion.start(this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
            finish();
        } else if (mType == TYPE_menuShiPingZhuanGif) {
            VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(sourcePath);
            VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(sourcePath);
            VideoToGifActivity.Companion.start(this,sourcePath);
            finish();
        } else if (mType == TYPE_menuXiuGaiMd5) {

        } else if (mType == TYPE_menuXiuGaiFengMian) {
            // Cover editing always re-encodes through addKeyframe first. The original path stays
            // the picked file unless that file is 4K, in which case it becomes the re-encoded one;
            // the source path is always the re-encoded file.
            addKeyframe(sourcePath, new VideoKeyintCallBacks() {
                @Override
                public void success(String video) {
                    VideoInfo videoInfo = VideoUitls.getVideoInfo(sourcePath);
                    VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(sourcePath);
                    if (videoInfo.isIs4kVideo()) {
                        VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(video);
                    }
                    VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(video);
                    SettingVideoCoverActivity.Companion.start(MediaSelectActivity.this,video);
                    finish();
                }

                @Override
                public void error() {

                }
            });
        } else if (mType == TYPE_menuShiPingBianShu) {
            VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(sourcePath);
            VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(sourcePath);
            VideoToMp3Activity.Companion.start(MediaSelectActivity.this,sourcePath);
            finish();
        } else if (mType == TYPE_menuShiPingPingTu) {

        } else if (mType == TYPE_menuXuHua) {
            VideoBoxblurActivity.Companion.start(this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
            finish();
        }
    }

    /**
     * Continuation used by addKeyframe and scaleVideo: success receives the output path reported
     * by FFmpeg, and error runs after the progress dialog is dismissed and a toast is shown.
     */
    private interface VideoKeyintCallBacks {
        void success(String video);
        void error();
    }

    private void getLocalMedia() {
        // The dialog stays up until the first media batch arrives; if no callback ever comes, it
        // is not dismissed here.
        AppProgressDialog.showDialog(this, "加载中...");
        // The callback may fire more than once with further batches: the first builds the grid
        // adapter and later ones append to it; the argument 1 is passed through unchanged.
        MediaUtils.getLocalMedia(getApplicationContext(),
                1,
                new MediaUtils.LocalMediaCallback() {
                    @Override
                    public void onLocalMediaFileUpdate(final List<MediaFile> mediaFiles) {
                        // Adapter and RecyclerView changes are made on the UI thread, whichever
                        // thread delivers the callback.
                        MediaSelectActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppProgressDialog.onDismiss();
                                if (mMediaFileAdapter == null) {
                                    mMediaFileAdapter = new MediaFileAdapter(MediaSelectActivity.this,
                                            0, mediaFiles);
                                    mMediaFileAdapter.setOnItemClickListener(MediaSelectActivity.this);
                                    mMediaRecyclerView.setAdapter(mMediaFileAdapter);
                                } else {
                                    mMediaFileAdapter.addMediaFiles(mediaFiles);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onMediaItemClicked(MediaFile mediaFile, int index) {
        // The chosen strip is created on the first tap, with no initial list.
        if (mMediaChosenAdapter == null) {
            mMediaChosenAdapter = new MediaFileAdapter(this,
                    MediaFileAdapter.TYPE_CHOSEN);
            mMediaChosenView.setAdapter(mMediaChosenAdapter);
        }
        // Files are appended with no duplicate check here, so tapping the same item twice can list
        // it twice, depending on the adapter.
        mMediaChosenAdapter.addMediaFile(mediaFile);
        // Scrolls to the newly added last entry, for example index 2 after the third tap.
        mMediaChosenView.smoothScrollToPosition(mMediaChosenAdapter.getMediaFiles().size() - 1);
    }


    /**
     * Both this and scaleVideo write to the same videos/edit_video.mp4 in the app cache, so a
     * later run replaces the earlier output.
     */
    private void addKeyframe(String input, VideoKeyintCallBacks mVideoKeyintCallBacks) {
        AppProgressDialog.showHorizontalDialog(this, "解码中...");
        File outputDir = FileUtils.getCacheFilesDir(getApplication(), "videos");
        File file = new File(outputDir, "edit_video.mp4");
        // The old output is removed before FFmpeg starts; the boolean result of delete is ignored,
        // so a missing file is fine.
        file.delete();
        // The value 10 is passed through to FFmpegManage as given; the horizontal dialog shows the
        // percentage reported through onProgress.
        FFmpegManage.getInstance().addKeyframe(input,10, file.getPath(), new AppResultCallback<Boolean>() {
            @Override
            public void onSuccess(String result) {
                AppProgressDialog.onDismiss();
                // The string FFmpeg reports is treated as the path of the new video by every
                // caller.
                mVideoKeyintCallBacks.success(result);
            }

            @Override
            public void onProgress(int progress) {
                AppProgressDialog.updateProgress(progress);
            }

            @Override
            public void onError(String message) {
                AppProgressDialog.onDismiss();
                ToastUtils.showToast("解码失败!");
                mVideoKeyintCallBacks.error();
            }
        });
    }

    /**
     * Used only behind the 4K confirmation dialogs; it follows the same dismiss-then-continue
     * order as addKeyframe.
     */
    private void scaleVideo(String input, VideoKeyintCallBacks mVideoKeyintCallBacks) {
        AppProgressDialog.showHorizontalDialog(this, "压缩视频中...");
        File outputDir = FileUtils.getCacheFilesDir(getApplication(), "videos");
        File file = new File(outputDir, "edit_video.mp4");
        file.delete();
        // 1080 is passed as the scale argument, and the output goes to the shared cache file.
        FFmpegManage.getInstance().scaleVideo(input,1080, file.getPath(), new AppResultCallback<Boolean>() {
            @Override
            public void onSuccess(String result) {
                AppProgressDialog.onDismiss();
                mVideoKeyintCallBacks.success(result);
            }

            @Override
            public void onProgress(int progress) {
                AppProgressDialog.updateProgress(progress);
            }

            @Override
            public void onError(String message) {
                AppProgressDialog.onDismiss();
                ToastUtils.showToast("压缩失败!");
                mVideoKeyintCallBacks.error();
            }
        });
    }
}
