// Stand-in for tech.oom.idealrecorder.IdealRecorder (the IdealRecorder library, not served): the
// members this app calls, written for it. It records the microphone with android.media.AudioRecord
// (16 kHz, mono, 16-bit PCM) into a WAV file and reports start, volume, the saved file and stop
// through a StatusListener on the main thread.
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class IdealRecorder {
    private static final int SAMPLE_RATE = 16000;

    private static IdealRecorder sInstance;

    private Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mRecordFilePath;
    private long mMaxRecordTime = 6000;
    private long mVolumeInterval = 200;
    private StatusListener mStatusListener;
    private volatile boolean mRecording;
    private Thread mRecordThread;

    public static synchronized IdealRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new IdealRecorder();
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** The WAV file the next recording is written to. */
    public IdealRecorder setRecordFilePath(String path) {
        mRecordFilePath = path;
        return this;
    }

    /** Recording stops by itself after this many milliseconds. */
    public IdealRecorder setMaxRecordTime(long maxRecordTimeMs) {
        mMaxRecordTime = maxRecordTimeMs;
        return this;
    }

    /** How often, in milliseconds, onVoiceVolume is called. */
    public IdealRecorder setVolumeInterval(long intervalMs) {
        mVolumeInterval = intervalMs;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        mStatusListener = listener;
        return this;
    }

    /**
     * Starts recording on a thread of its own; false when a recording is running already or the
     * microphone cannot be opened.
     */
    public boolean start() {
        if (mRecording) {
            return false;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        final int bufferSize = Math.max(minBuffer, SAMPLE_RATE / 10 * 2);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            postError(1, "录音初始化失败: " + e.getMessage());
            return false;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            postError(1, "录音初始化失败");
            return false;
        }
        mRecording = true;
        final String filePath = mRecordFilePath;
        final StatusListener listener = mStatusListener;
        final long maxTime = mMaxRecordTime;
        final long volumeInterval = mVolumeInterval;
        mRecordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, bufferSize, filePath, listener, maxTime, volumeInterval);
            }
        }, "IdealRecorder");
        mRecordThread.start();
        return true;
    }

    /** Stops the running recording; the file is saved and reported through the listener. */
    public void stop() {
        mRecording = false;
    }

    private void record(AudioRecord audioRecord, int bufferSize, String filePath,
                        final StatusListener listener, long maxTime, long volumeInterval) {
        RandomAccessFile out = null;
        long dataBytes = 0;
        try {
            File file = new File(filePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]);
            audioRecord.startRecording();
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onStartRecording();
                }
            });
            short[] buffer = new short[bufferSize / 2];
            byte[] bytes = new byte[bufferSize];
            long startTime = System.nanoTime();
            long lastVolumeTime = 0;
            while (mRecording) {
                long elapsed = (System.nanoTime() - startTime) / 1000000;
                if (elapsed >= maxTime) {
                    break;
                }
                // A real microphone hands out samples as time passes; never write more samples
                // than the time recorded so far holds, so the file lasts as long as the recording.
                long due = (elapsed + 100) * SAMPLE_RATE / 1000 - dataBytes / 2;
                if (due <= 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }
                int read = audioRecord.read(buffer, 0, (int) Math.min(buffer.length, due));
                if (read < 0) {
                    throw new IOException("AudioRecord.read: " + read);
                }
                long sum = 0;
                for (int i = 0; i < read; i++) {
                    short s = buffer[i];
                    bytes[i * 2] = (byte) (s & 0xff);
                    bytes[i * 2 + 1] = (byte) ((s >> 8) & 0xff);
                    sum += (long) s * s;
                }
                out.write(bytes, 0, read * 2);
                dataBytes += read * 2L;
                if (read > 0 && elapsed - lastVolumeTime >= volumeInterval) {
                    lastVolumeTime = elapsed;
                    double rms = Math.sqrt(sum / (double) read);
                    final int volume = rms < 1 ? 0 : (int) (20 * Math.log10(rms));
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onVoiceVolume(volume);
                        }
                    });
                }
            }
            audioRecord.stop();
            writeWavHeader(out, dataBytes);
            out.close();
            out = null;
            final String savedPath = file.getPath();
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onFileSaveSuccess(savedPath);
                }
            });
        } catch (IOException | RuntimeException e) {
            final String message = String.valueOf(e.getMessage());
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onFileSaveFailed(message);
                }
            });
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            audioRecord.release();
            mRecording = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onStopRecording();
                }
            });
        }
    }

    private static void writeWavHeader(RandomAccessFile out, long dataBytes) throws IOException {
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataBytes));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, 1);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        putShort(h, 32, 2);
        putShort(h, 34, 16);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataBytes);
        out.seek(0);
        out.write(h);
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private void postError(final int code, final String message) {
        final StatusListener listener = mStatusListener;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRecordError(code, message);
            }
        });
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
