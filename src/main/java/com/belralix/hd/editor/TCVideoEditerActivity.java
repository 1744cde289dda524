/*
 * Hosts the video editor screen: it plays the source video whose path comes from the shared
 * VideoEditorManage process params, opens an effect screen for each toolbar button, and starts
 * generating the output video once the user confirms. Playback follows the activity lifecycle:
 * start on resume, stop on stop, release on destroy. Generation callbacks arrive through the
 * listener registered in setListener, which drives a progress dialog and opens a result screen on
 * success. setListener uses the views looked up in initViews, so initViews must run first.
 */
package com.belralix.hd.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydadex.ad.AdManage;
import com.cydadex.library.R;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.interfaces.VipResultCallback;
import com.cydadex.library.viewmodel.ViewModel;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.model.VideoEditType;
import com.belralix.hd.editor.widget.KitVideoEdit;
import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEditerBinding;

public class TCVideoEditerActivity extends MTitleBaseActivity<ViewModel, ActivityVideoEditerBinding> implements View.OnClickListener {
    private static final String TAG = "TCVideoEditerActivity";
    private String mVideoPath;
    private TextView mTvBgm;

    private KitVideoEdit mUGCKitVideoEdit;
    private TextView mTvFilter;
    private TextView mTvSubtitle;
    private TextView tv_text;
    private TextView mTvSpeed;
    private TextView mTvMotion;
    private TextView mTvPaster;

    private VideoEditorManage mVideoEditorManage = null;
    /**
     * Sends no extras, because the screen reads its video path from the VideoEditorManage
     * singleton; the process params must hold the source path before this is called.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, TCVideoEditerActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void initStatusBar(int statusColor, boolean showBlack) {
        // Ignores the requested color and always passes black to the base class.
        super.initStatusBar(R.color.black, showBlack);
    }
    @Override
    public boolean isBlackTitle() {
        return true;
    }
    @Override
    public boolean isCreateTitle() {
        return false;
    }
    @Override
    public void initData() {

    }
    @Override
    protected int getLayoutId() {
        return com.belralix.videoclipeditviewtest.R.layout.activity_video_editer;
    }
    @Override
    protected void initViews() {
        mVideoEditorManage = VideoEditorManage.getInstance();
        // The path is read once here; when it is empty the player is still initialised but no
        // video is set on it.
        mVideoPath = mVideoEditorManage.getProcessParams().getSourceVideoPath();
        mUGCKitVideoEdit = findViewById(com.belralix.videoclipeditviewtest.R.id.video_edit);
        // initPlayer runs before setVideoPath so the path is handed to an initialised player.
        mUGCKitVideoEdit.initPlayer();
        if (!TextUtils.isEmpty(mVideoPath)) {
            mUGCKitVideoEdit.setVideoPath(mVideoPath);
        }
        mTvBgm = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_bgm);
        mTvMotion = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_motion);
        mTvSpeed = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_speed);
        mTvFilter = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_filter);
        mTvPaster = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_paster);
        mTvSubtitle = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_subtitle);
        tv_text = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_text);
    }
    @Override
    protected void setListener() {
        mTvBgm.setOnClickListener(this);
        mTvMotion.setOnClickListener(this);
        mTvSpeed.setOnClickListener(this);
        mTvFilter.setOnClickListener(this);
        mTvPaster.setOnClickListener(this);
        mTvSubtitle.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        mUGCKitVideoEdit.setOnVideoConfimListener(mOnVideoConfimListener);
        // Progress is reported through the shared VideoGenerateKit instance, so this screen
        // receives generation events from this call until onDestroy.
        VideoGenerateKit.getInstance().setOnGenerateProgressListener(onGenerateProgressListener);
    }


    /**
     * Generation starts only when the dialog callback reports true; any other result leaves the
     * editor as it was.
     */
    KitVideoEdit.OnVideoConfimListener mOnVideoConfimListener = new KitVideoEdit.OnVideoConfimListener() {
        @Override
        public void onButton() {
            showLookAdDialog(new VipResultCallback<Boolean>() {
                @Override
                public void onState(Boolean result) {
                    if (result){
                        startGenerateVideo();
                    }
                }
            });
        }

    };

    /**
     * Receives generation events from VideoGenerateKit and mirrors them in the static
     * AppProgressDialog that startGenerateVideo opened.
     */
    VideoGenerateKit.OnGenerateProgressListener onGenerateProgressListener = new VideoGenerateKit.OnGenerateProgressListener() {
        @Override
        public void onProgress(int progress) {
            AppProgressDialog.updateProgress(progress);
        }

        @Override
        public void switch_generate(String type) {
            // Picks a stage message for the dialog from the stage type; an unrecognised type keeps
            // the current message.
            if (type.equals(VideoGenerateKit.GENERATE_FILTER_TYPE)){
                AppProgressDialog.setMessage("生成滤镜中...");
            }else  if (type.equals(VideoGenerateKit.GENERATE_MUSIC_TYPE)){
                AppProgressDialog.setMessage("合成音乐中...");
            }else  if (type.equals(VideoGenerateKit.GENERATE_PASTER_TYPE)){
                AppProgressDialog.setMessage("生成贴纸中...");
            }else  if (type.equals(VideoGenerateKit.GENERATE_TEXT_TYPE)){
                AppProgressDialog.setMessage("生成文字中...");
            }else  if (type.equals(VideoGenerateKit.GENERATE_PASTER_TEXT_TYPE)){
                AppProgressDialog.setMessage("生成贴纸和文字中...");
            }else  if (type.equals(VideoGenerateKit.GENERATE_SUBTITLE_TYPE)){
                AppProgressDialog.setMessage("生成字幕中...");
            }
        }

        @Override
        public void generateFailer(String type, String msg) {
            // Only dismisses the dialog; the type and message are not shown to the user.
            AppProgressDialog.onDismiss();
        }

        @Override
        public void generateSuccess(String vpath) {
            AppProgressDialog.onDismiss();
            Intent intent = new Intent();
            // The target activity is named by string, so it is resolved at runtime; startActivity
            // throws ActivityNotFoundException if no such activity is declared.
            intent.setClassName(getActivity(), "com.renrifen.editorsub.VideoEditSuccessActivity");
            intent.putExtra("key1", vpath);
            // key1 carries the generated file path and key2 the editor's result type.
            intent.putExtra("key2", VideoEditType.VIDEO_EDITOR);
            startActivity(intent);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts on every resume, including the first display and the return from an
        // effect screen.
        mUGCKitVideoEdit.start();
    }
    @Override
    protected void onStop() {
        super.onStop();
        mUGCKitVideoEdit.stop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears thumbnails, releases the player, and then detaches the listener so the singleton
        // no longer calls back into this finished activity.
        VideoEditerSDK.getInstance().clearThumbnails();
        mUGCKitVideoEdit.release();
        VideoGenerateKit.getInstance().setOnGenerateProgressListener(null);
    }

    @Override
    public void onClick(View view) {
        int fragmentType = 1;
        // Each matched button maps to an effect type and opens the effect screen; a click on any
        // other view opens nothing.
        if (view.getId() == com.belralix.videoclipeditviewtest.R.id.tv_bgm) {
            fragmentType = VideoEffectActivity.TYPE_BGM;
            startEffectActivity(fragmentType);
        } else if (view.getId() == com.belralix.videoclipeditviewtest.R.id.tv_motion) {
            fragmentType = 2;
            startEffectActivity(fragmentType);
        } else if (view.getId() == com.belralix.videoclipeditviewtest.R.id.tv_speed) {
            fragmentType = 3;
            startEffectActivity(fragmentType);
        } else if (view.getId() == com.belralix.videoclipeditviewtest.R.id.tv_filter) {
            fragmentType = VideoEffectActivity.TYPE_FILTER;
            startEffectActivity(fragmentType);
        } else if (view.getId() == com.belralix.videoclipeditviewtest.R.id.tv_paster) {
            fragmentType = VideoEffectActivity.TYPE_PASTER;
            startEffectActivity(fragmentType);
        } else if (view.getId() == com.belralix.videoclipeditviewtest.R.id.tv_subtitle) {
            fragmentType = VideoEffectActivity.TYPE_SUBTITLE;
            startEffectActivity(fragmentType);
        } else if (view.getId() == com.belralix.videoclipeditviewtest.R.id.tv_text) {
            fragmentType = VideoEffectActivity.TYPE_TEXT;
            startEffectActivity(fragmentType);
        }
    }

    private void startEffectActivity(int fragmentType) {
        Intent intent = new Intent(this, VideoEffectActivity.class);
        intent.putExtra("fragment_type", fragmentType);
        // Request code 2 is the value onActivityResult checks before resetting playback.
        startActivityForResult(intent, 2);
    }

    private void startPreviewActivity() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Playback is reset for any result code, including a cancelled effect screen.
        if (requestCode == 2) {
            mUGCKitVideoEdit.resetPlay();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it goes through the exit dialog instead.
        showExitDialog();
    }

    void startGenerateVideo() {
        // The dialog is shown before generation starts, so the first progress and stage callbacks
        // have a dialog to update.
        AppProgressDialog.showHorizontalDialog(getActivity(), "视频生成中...");
        VideoGenerateKit.getInstance().startGenerate();
        // With ads enabled, the player stops 1300 ms after generation starts; otherwise it stops
        // at once.
        if (AdManage.getAdManage().isShowAd()){
            // Stop playback a little later when an ad is shown
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mUGCKitVideoEdit.stop();
                }
            }, 1300);
        }else {
            mUGCKitVideoEdit.stop();
        }
    }



}
