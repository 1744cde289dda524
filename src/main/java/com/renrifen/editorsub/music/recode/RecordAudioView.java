/*
 * Records voice into a file through the IdealRecorder singleton and shows its progress. A click on
 * the button calls startRecord or stopRecord depending on mRecording. startRecord clears the wave,
 * sets up the recorder with the file path and the maximum time, and keeps the result of start() in
 * mRecording. The inner RecordStatusListener then does the rest: it stamps the start time, ticks
 * the time label on mHandler and feeds volumes to the WaveView. It also resets the button when
 * recording stops and passes results or errors to the OnRecordListener. Detaching the view ends
 * the ticking and stops a running recording.
 */
package com.renrifen.editorsub.music.recode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrifen.editor.R;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * The voice recorder panel: the live wave, the recorded time and a button that starts and stops
 * recording into the file given by setRecordFilePath (a WAV file, through IdealRecorder).
 */
public class RecordAudioView extends FrameLayout {

    public interface OnRecordListener {
        void onRecordStart();

        void onRecordFinish(String path, long durationMs);

        void onRecordFail(String msg);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WaveView mWaveView;
    private TextView mRecordTimeText;
    private TextView mRecordBtn;
    private TextView mStartRecordingText;
    private OnRecordListener mOnRecordListener;
    private String mRecordFilePath;
    /**
     * One hour by default: 60 × 60 × 1000 = 3,600,000 ms.
     */
    private long mMaxRecordTime = 60 * 60 * 1000;
    private boolean mRecording;
    /**
     * Set in onStartRecording; the time label and the duration given to onRecordFinish both count
     * from it.
     */
    private long mStartTime;

    public RecordAudioView(Context context) {
        this(context, null);
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.record_audio, this, true);
        mWaveView = findViewById(R.id.wave_view);
        mRecordTimeText = findViewById(R.id.tv_record_time);
        mRecordBtn = findViewById(R.id.record_btn);
        mStartRecordingText = findViewById(R.id.tv_start_recording);
        mRecordBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecording) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
    }

    public void setOnRecordListener(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    public void setRecordFilePath(String path) {
        mRecordFilePath = path;
    }

    /** Recording stops by itself after this many milliseconds. */
    public void setMaxRecordTime(long maxRecordTimeMs) {
        mMaxRecordTime = maxRecordTimeMs;
    }

    public void startRecord() {
        // A second start while recording is ignored.
        if (mRecording) {
            return;
        }
        // The bars of the previous recording are removed before new volumes arrive.
        mWaveView.clear();
        // If start() returns false, mRecording stays false, so the next click tries to start
        // again.
        mRecording = IdealRecorder.getInstance()
                .setRecordFilePath(mRecordFilePath)
                .setMaxRecordTime(mMaxRecordTime)
                .setVolumeInterval(100)
                .setStatusListener(new RecordStatusListener())
                .start();
    }

    public void stopRecord() {
        // mRecording is cleared only by onStopRecording or onRecordError, not here.
        if (mRecording) {
            IdealRecorder.getInstance().stop();
        }
    }

    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mRecordTimeText.setText(formatTime(SystemClock.elapsedRealtime() - mStartTime));
            // Reposts itself every 200 ms until onStopRecording or onDetachedFromWindow removes
            // it.
            mHandler.postDelayed(this, 200);
        }
    };

    private static String formatTime(long ms) {
        // Whole seconds, truncated, and minutes are not wrapped into hours: 75,500 ms gives 75 s
        // and "01:15", while 3,600,000 ms gives "60:00".
        long seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the self-reposting tick, which would otherwise keep running on the main looper.
        mHandler.removeCallbacks(mTimeRunnable);
        stopRecord();
    }

    private class RecordStatusListener extends StatusListener {
        @Override
        public void onStartRecording() {
            mStartTime = SystemClock.elapsedRealtime();
            mRecordBtn.setText("停止录音");
            mStartRecordingText.setText("录音中，点击按钮停止");
            mHandler.post(mTimeRunnable);
            if (mOnRecordListener != null) {
                mOnRecordListener.onRecordStart();
            }
        }

        @Override
        public void onVoiceVolume(int volume) {
            mWaveView.addData(volume);
        }

        @Override
        public void onRecordError(int code, String errorMsg) {
            mRecording = false;
            if (mOnRecordListener != null) {
                mOnRecordListener.onRecordFail(errorMsg);
            }
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            // The duration counts from onStartRecording to the save callback, not from the click.
            long duration = SystemClock.elapsedRealtime() - mStartTime;
            if (mOnRecordListener != null) {
                mOnRecordListener.onRecordFinish(fileUri, duration);
            }
        }

        @Override
        public void onFileSaveFailed(String error) {
            if (mOnRecordListener != null) {
                mOnRecordListener.onRecordFail(error);
            }
        }

        @Override
        public void onStopRecording() {
            // Cleared here so that the next button click starts a new recording.
            mRecording = false;
            mHandler.removeCallbacks(mTimeRunnable);
            mRecordBtn.setText("开始录音");
            mStartRecordingText.setText("点击按钮开始录音");
        }
    }
}
