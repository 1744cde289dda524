package com.belralix.hd.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belralix.hd.editor.effect.EffectFragment;
import com.belralix.hd.editor.effect.FilterEffectFragment;
import com.belralix.hd.editor.effect.MusicEffectFragment;
import com.belralix.hd.editor.effect.PasterEffectFragment;
import com.belralix.hd.editor.effect.TextEffectFragment;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.model.VideoEditType;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.widget.EditorPreviewLayout;
import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEffectBinding;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.interfaces.VipResultCallback;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * One effect of the editor ("fragment_type": 1 music, 4 filter, 5 paster, 6 subtitle, 7 text) over
 * a preview of the video the editor shows. Opened from TCVideoEditerActivity, "完成" keeps the
 * changes and goes back. Opened from the change-voice menu (VideoEditorManage.isEditMusic) the
 * music screen is the whole edit, and "生成" generates the video.
 */
public class VideoEffectActivity extends MTitleBaseActivity<ViewModel, ActivityVideoEffectBinding> {
    public static final int TYPE_BGM = 1;
    public static final int TYPE_FILTER = 4;
    public static final int TYPE_PASTER = 5;
    public static final int TYPE_SUBTITLE = 6;
    public static final int TYPE_TEXT = 7;
    private EffectFragment mFragment;
    private boolean mEditMusic;

    public static void start(Activity activity, int fragmentType) {
        Intent intent = new Intent(activity, VideoEffectActivity.class);
        intent.putExtra("fragment_type", fragmentType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.belralix.videoclipeditviewtest.R.layout.activity_video_effect;
    }

    @Override
    public boolean isBlackTitle() {
        return true;
    }

    @Override
    protected void initViews() {
        mEditMusic = VideoEditorManage.getInstance().isEditMusic();
        int type = getIntent().getIntExtra("fragment_type", TYPE_BGM);
        getPreview().setVideoPath(VideoEditerSDK.getInstance().getVideoSourse());
        getPreview().setVolume(DraftEditer.getInstance().getVideoVolume());
        switch (type) {
            case TYPE_BGM:
                setToolBarTitle(getString(R.string.editor_bgm));
                mFragment = new MusicEffectFragment();
                break;
            case TYPE_FILTER:
                setToolBarTitle(getString(R.string.editor_filter));
                mFragment = new FilterEffectFragment();
                break;
            case TYPE_PASTER:
                setToolBarTitle(getString(R.string.editor_paster));
                mFragment = new PasterEffectFragment();
                break;
            case TYPE_SUBTITLE:
                setToolBarTitle(getString(R.string.editor_subtitle));
                mFragment = TextEffectFragment.newInstance(true);
                break;
            case TYPE_TEXT:
                setToolBarTitle(getString(R.string.editor_text));
                mFragment = TextEffectFragment.newInstance(false);
                break;
            default:
                throw new IllegalArgumentException("No effect screen for type " + type);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(com.belralix.videoclipeditviewtest.R.id.effect_container, mFragment)
                .commitNow();
        addRigthText(getString(mEditMusic ? R.string.editor_generate : R.string.editor_done));
    }

    @Override
    protected void setListener() {
        getRightView(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.commitPending();
                if (mEditMusic) {
                    showLookAdDialog(new VipResultCallback<Boolean>() {
                        @Override
                        public void onState(Boolean result) {
                            if (result) {
                                startGenerateVideo();
                            }
                        }
                    });
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    public EditorPreviewLayout getPreview() {
        return getBinding().effectPreview;
    }

    private void startGenerateVideo() {
        VideoGenerateKit.getInstance().setOnGenerateProgressListener(mOnGenerateProgressListener);
        AppProgressDialog.showHorizontalDialog(getActivity(), "视频生成中...");
        VideoGenerateKit.getInstance().startGenerate();
        getPreview().pause();
    }

    private final VideoGenerateKit.OnGenerateProgressListener mOnGenerateProgressListener =
            new VideoGenerateKit.OnGenerateProgressListener() {
                @Override
                public void generateFailer(String type, String msg) {
                    AppProgressDialog.onDismiss();
                }

                @Override
                public void generateSuccess(String srcPath) {
                    AppProgressDialog.onDismiss();
                    Intent intent = new Intent();
                    intent.setClassName(getActivity(), "com.renrifen.editorsub.VideoEditSuccessActivity");
                    intent.putExtra("key1", srcPath);
                    // Recorded in the works list as an editor result, as TCVideoEditerActivity's are.
                    intent.putExtra("key2", VideoEditType.VIDEO_EDITOR);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onProgress(int percent) {
                    AppProgressDialog.updateProgress(percent);
                }

                @Override
                public void switch_generate(String type) {
                    if (VideoGenerateKit.GENERATE_MUSIC_TYPE.equals(type)) {
                        AppProgressDialog.setMessage("合成音乐中...");
                    }
                }
            };

    @Override
    protected void onResume() {
        super.onResume();
        getPreview().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPreview().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPreview().release();
    }
}
