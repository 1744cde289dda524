/*
 * Records the camera in step with a video and merges the two side by side. The record button
 * toggles: startRecord opens the camera at a size taken from the video's displayed height, rewinds
 * and plays the video and starts a 200 ms progress loop; stopRecord, also reached from onStop and
 * the video's completion, stops both and, once the camera file is ready, mixVideo runs an FFmpeg
 * command through EpEditor. On success the merged file opens in VideoEditSuccessActivity and this
 * screen closes; failures only show a toast. mVideoInfo, read once in onCreate, drives the sizing,
 * progress and mix length.
 */
package com.renrifen.editorsub;

import Jni.VideoInfo;
import Jni.VideoUitls;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.renrifen.editor.R;
import com.renrifen.editorsub.widget.ijkplayer.MediaPlayerWrapper;
import com.renrifen.editorsub.widget.ijkplayer.VideoPreviewView;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.belralix.hd.editor.model.VideoEditType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.camera.CameraRecordView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Duet: the camera records beside the chosen video while it plays from its start; when the
 * recording stops (or the video ends) the two are put side by side, camera on the left, with the
 * video's sound, and the result opens in VideoEditSuccessActivity.
 */
public class VideoMixRecordActivity extends AppCompatActivity {

    public static void start(Activity activity, String videoPath) {
        Intent intent = new Intent();
        intent.putExtra("key1", videoPath);
        intent.setClass(activity, VideoMixRecordActivity.class);
        activity.startActivity(intent);
    }

    private final Handler mHandler = new Handler();
    private String mVideoPath;
    private VideoInfo mVideoInfo;
    private CameraRecordView mCameraView;
    private VideoPreviewView mPreview;
    private RelativeLayout mPreviewLayout;
    private ProgressBar mProgressBar;
    private TextView mRecordTimeText;
    private TextView mRecordBtn;
    private boolean initMediaComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_mix);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(com.cydadex.library.R.color.black).init();
        mVideoPath = getIntent().getStringExtra("key1");
        // Read from the file once; every size, progress value and duration below comes from it.
        mVideoInfo = VideoUitls.getVideoInfo(mVideoPath);

        mCameraView = findViewById(R.id.camera_preview);
        mPreview = findViewById(R.id.preview);
        mPreviewLayout = findViewById(R.id.preview_layout);
        mProgressBar = findViewById(R.id.section_progress_bar);
        mRecordTimeText = findViewById(R.id.tv_record_time);
        mRecordBtn = findViewById(R.id.record_btn);

        List<String> files = new ArrayList<>();
        files.add(mVideoPath);
        mPreview.setVideoPath(files);
        mPreview.setIMediaCallback(new VideoMediaCallback());
        // Fires on the first layout only, since it removes itself; if the player prepared before
        // then, the preview is sized here, otherwise onVideoPrepare does it.
        mPreviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPreviewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (initMediaComplete) {
                    updateLayoutParams();
                }
            }
        });

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button both starts and stops, depending on whether the camera is recording.
                if (mCameraView.isRecording()) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
    }

    private void startRecord() {
        File cameraFile = new File(FileUtils.getCacheFilesDir(this, "videos"),
                "camera_" + System.currentTimeMillis() + ".mp4");
        // The camera picture gets the video's displayed height, in a 9:16 frame.
        int height = displayHeight();
        // A height of 1080 gives 1080 * 9 / 16 = 607, rounded down to the even 606.
        int width = (height * 9 / 16) / 2 * 2;
        // If the camera can't start, the video isn't started either and nothing else changes.
        if (!mCameraView.startRecording(cameraFile.getPath(), width, height)) {
            ToastUtils.showToast("相机打开失败");
            return;
        }
        // Rewinding makes the camera clip and the video start together, so time 0 of each lines up
        // in the mix.
        mPreview.seekTo(0L);
        mPreview.start();
        mRecordBtn.setText("停止");
        mHandler.post(mProgressRunnable);
    }

    private void stopRecord() {
        // The loop and playback stop before the camera is told to stop, so the shown time stays
        // where recording ended.
        mHandler.removeCallbacks(mProgressRunnable);
        mPreview.pause();
        mRecordBtn.setText("开始合拍");
        AppProgressDialog.showHorizontalDialog(this, "合成中...");
        mCameraView.stopRecording(new CameraRecordView.OnRecordListener() {
            @Override
            public void onRecordFinish(String path, long durationMs) {
                // The mix lasts as long as the shorter of the two: a 12000 ms camera clip with an
                // 8000 ms video gives 8000.
                mixVideo(path, Math.min(durationMs, mVideoInfo.getDurationMs()));
            }

            @Override
            public void onRecordFail(String msg) {
                // The dialog opened in stopRecord is closed here, since no mix runs.
                AppProgressDialog.onDismiss();
                ToastUtils.showToast("录制失败");
            }
        });
    }

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            long position = mPreview.getCurPosition();
            mRecordTimeText.setText(StringUtils.formatDuration((int) position));
            // A zero duration skips the bar update rather than dividing by zero; otherwise 3000 ms
            // into 12000 gives 25.
            if (mVideoInfo.getDurationMs() > 0) {
                mProgressBar.setProgress((int) (position * 100 / mVideoInfo.getDurationMs()));
            }
            mHandler.postDelayed(this, 200);
        }
    };

    /**
     * Camera clip on the left, the video on the right, both scaled to the video's height, for
     * durationMs, with the video's sound.
     */
    private void mixVideo(String cameraPath, long durationMs) {
        // Named by the current time, in the folder FileUtils.getSystemDir gives for "videos".
        final File out = new File(FileUtils.getSystemDir("videos"), System.currentTimeMillis() + ".mp4");
        int height = displayHeight();
        // Input 0 is the camera clip, input 1 the video. Each is scaled to the same height with an
        // even width that keeps its shape (-2), its pixels set square, then both are stacked left
        // to right. "1:a?" takes the video's sound if it has any and doesn't fail if not; -t cuts
        // at durationMs, so 8000 becomes "8.0" seconds.
        List<String> args = new ArrayList<>(Arrays.asList(
                "-i", cameraPath,
                "-i", mVideoPath,
                "-filter_complex", "[0:v]scale=-2:" + height + ",setsar=1[l];[1:v]scale=-2:" + height
                        + ",setsar=1[r];[l][r]hstack=inputs=2[v]",
                "-map", "[v]", "-map", "1:a?",
                "-t", String.valueOf(durationMs / 1000f),
                "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p",
                "-c:a", "aac",
                out.getPath()));
        // The length is passed as durationMs * 1000, that is in microseconds.
        EpEditor.execCmd(args, durationMs * 1000, new OnEditorListener() {
            @Override
            public void onSuccess() {
                AppProgressDialog.onDismiss();
                VideoEditSuccessActivity.Companion.start(VideoMixRecordActivity.this, out.getPath(),
                        VideoEditType.VIDEO_COMPOSITE);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                AppProgressDialog.onDismiss();
                ToastUtils.showToast("合成失败");
            }

            @Override
            public void onProgress(int progress) {
                AppProgressDialog.updateProgress(progress);
            }
        });
    }

    /** The video's height as shown (rotation applied), made even for the encoder. */
    private int displayHeight() {
        int rotation = mVideoInfo.getRotation();
        int height = (rotation == 90 || rotation == 270) ? mVideoInfo.getWidth() : mVideoInfo.getHeight();
        // Dropping the low bit makes it even: 1081 gives 1080, and a 1920x1080 video at rotation
        // 90 gives 1920.
        return height / 2 * 2;
    }

    private void updateLayoutParams() {
        int layoutWidth = mPreviewLayout.getMeasuredWidth();
        int layoutHeight = mPreviewLayout.getMeasuredHeight();
        int rotation = mVideoInfo.getRotation();
        boolean swap = rotation == 90 || rotation == 270;
        int videoWidth = swap ? mVideoInfo.getHeight() : mVideoInfo.getWidth();
        int videoHeight = swap ? mVideoInfo.getWidth() : mVideoInfo.getHeight();
        int width;
        int height;
        // Fits the video inside the preview area keeping its shape, after rotation 90 or 270 has
        // swapped the stored sides.
        if ((float) layoutWidth / layoutHeight < (float) videoWidth / videoHeight) {
            width = layoutWidth;
            height = width * videoHeight / videoWidth;
        } else {
            height = layoutHeight;
            width = height * videoWidth / videoHeight;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mPreview.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen while recording stops it, which also starts the mix.
        if (mCameraView.isRecording()) {
            stopRecord();
        }
        mPreview.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mCameraView.release();
        mPreview.onDestroy();
    }

    private class VideoMediaCallback implements MediaPlayerWrapper.IMediaCallback {
        @Override
        public void onVideoPrepare() {
            initMediaComplete = true;
            // Sized now only if the area is already measured; otherwise the layout listener does
            // it once it is.
            if (mPreviewLayout.getMeasuredWidth() > 0) {
                updateLayoutParams();
            }
        }

        @Override
        public void onVideoChanged(com.renrifen.editorsub.model.VideoInfo info) {
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPause() {
        }

        // The recording ends with the video.
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mCameraView.isRecording()) {
                stopRecord();
            }
        }
    }
}
