/*
 * Stand-in for the device camera (plain stand-in; there is no camera on this host). It shows a
 * test picture as its preview and records a clip of the same kind of picture for as long as the
 * recording runs: Debian's /usr/bin/ffmpeg renders its lavfi test source in real time into an mp4,
 * and is told to finish ("q" on its input) when the recording stops.
 */
package standin.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import Jni.VideoUitls;
import VideoHandle.EpEditor;

public class CameraRecordView extends View {
    private static final int[] BARS = {Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN,
            Color.MAGENTA, Color.RED, Color.BLUE};

    public interface OnRecordListener {
        void onRecordFinish(String path, long durationMs);

        void onRecordFail(String msg);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Process mProcess;
    private String mOutputPath;
    private long mStartTime;
    private final ByteArrayOutputStream mErrors = new ByteArrayOutputStream();

    public CameraRecordView(Context context) {
        this(context, null);
    }

    public CameraRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public boolean isRecording() {
        return mProcess != null;
    }

    /**
     * Starts recording a width x height clip into outputPath; false when it cannot start.
     */
    public boolean startRecording(String outputPath, int width, int height) {
        if (mProcess != null) {
            return false;
        }
        File file = new File(outputPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        ProcessBuilder builder = new ProcessBuilder(EpEditor.FFMPEG, "-y", "-hide_banner", "-v", "error",
                "-re", "-f", "lavfi", "-i", "testsrc2=size=" + width + "x" + height + ":rate=25",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", outputPath);
        builder.redirectErrorStream(true);
        try {
            mProcess = builder.start();
        } catch (IOException e) {
            return false;
        }
        mErrors.reset();
        final InputStream output = mProcess.getInputStream();
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                try {
                    int n;
                    while ((n = output.read(buffer)) > 0) {
                        synchronized (mErrors) {
                            mErrors.write(buffer, 0, n);
                        }
                    }
                } catch (IOException ignored) {
                }
            }
        }).start();
        mOutputPath = outputPath;
        mStartTime = System.currentTimeMillis();
        invalidate();
        return true;
    }

    /**
     * Stops the recording; the clip is reported once it is written.
     */
    public void stopRecording(final OnRecordListener listener) {
        final Process process = mProcess;
        if (process == null) {
            return;
        }
        mProcess = null;
        invalidate();
        final String path = mOutputPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int exitCode;
                try {
                    OutputStream input = process.getOutputStream();
                    input.write('q');
                    input.flush();
                    input.close();
                    exitCode = process.waitFor();
                } catch (IOException | InterruptedException e) {
                    process.destroy();
                    exitCode = -1;
                }
                final boolean success = exitCode == 0 && new File(path).length() > 0;
                // ffmpeg starts late, so the clip is shorter than the time between start and stop
                final long duration = success ? VideoUitls.getVideoInfo(path).getDurationMs() : 0;
                final String msg;
                synchronized (mErrors) {
                    msg = "camera exit " + exitCode + ": " + mErrors.toString();
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onRecordFinish(path, duration);
                        } else {
                            listener.onRecordFail(msg);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Ends a running recording without keeping it.
     */
    public void release() {
        if (mProcess != null) {
            mProcess.destroy();
            mProcess = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float barWidth = width / (float) BARS.length;
        for (int i = 0; i < BARS.length; i++) {
            mPaint.setColor(BARS[i]);
            canvas.drawRect(i * barWidth, 0, (i + 1) * barWidth, height * 2 / 3f, mPaint);
        }
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(0, height * 2 / 3f, width, height, mPaint);
        mPaint.setColor(Color.WHITE);
        float textY = height * 5 / 6f;
        canvas.drawText("CAMERA", 8 * getResources().getDisplayMetrics().density, textY, mPaint);
        if (mProcess != null) {
            long seconds = (System.currentTimeMillis() - mStartTime) / 1000;
            mPaint.setColor(Color.RED);
            String rec = String.format("REC %02d:%02d", seconds / 60, seconds % 60);
            canvas.drawText(rec, width - mPaint.measureText(rec) - 8 * getResources().getDisplayMetrics().density, textY, mPaint);
            postInvalidateDelayed(500);
        }
    }
}
