package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.editor.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import Jni.VideoInfo;
import Jni.VideoUitls;

/**
 * The host's side of a video test, as a device would have it: real videos made with ffmpeg, what
 * the media player, the metadata retriever and the media store report about them (read from the
 * files with ffprobe and ffmpeg, also files the app writes as it goes), and time for FFmpeg to run.
 * The two shadows are the test host's (robolectric.properties names them).
 */
final class VideoHost {
    private static final List<File> sVideos = new ArrayList<>();
    private static Object sApp;

    private VideoHost() {
    }

    /** A 320x240 video of the given length with a sound track, encoded at high quality. */
    static File makeVideo(File dir, String name, int seconds) throws Exception {
        dir.mkdirs();
        File video = new File(dir, name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=size=320x240:rate=25:duration=" + seconds, "-f", "lavfi", "-i",
                "sine=duration=" + seconds, "-c:v", "libx264", "-crf", "12", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-shortest", video.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return register(video);
    }

    /** A copy of a video shown turned clockwise by the given degrees, as a phone stores portrait. */
    static File turn(File video, int degrees) throws Exception {
        File turned = new File(video.getParentFile(), degrees + "-" + video.getName());
        // ffmpeg 5.1 stores a rotate tag as that many degrees counter-clockwise.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", video.getPath(), "-c",
                "copy", "-metadata:s:v:0", "rotate=" + (360 - degrees) % 360, turned.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        assertEquals(degrees, VideoUitls.getVideoInfo(turned.getPath()).getRotation());
        return register(turned);
    }

    /** The frame of a video at the given second, as ffmpeg decodes it. */
    static BufferedImage frame(File video, double seconds) throws Exception {
        File png = File.createTempFile("frame", ".png");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-ss", String.valueOf(seconds),
                "-i", video.getPath(), "-frames:v", "1", png.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        BufferedImage image = ImageIO.read(png);
        png.delete();
        return image;
    }

    /** The mean volume in dB of a file's sound between two seconds (-91 is silence). */
    static double meanVolume(File media, double from, double to) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "info", "-ss", String.valueOf(from), "-t",
                String.valueOf(to - from), "-i", media.getPath(), "-vn", "-af", "volumedetect", "-f",
                "null", "-").redirectErrorStream(true).start();
        String out = new String(ffmpeg.getInputStream().readAllBytes());
        assertEquals(0, ffmpeg.waitFor());
        Matcher mean = Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        return mean.find() ? Double.parseDouble(mean.group(1)) : -91;
    }

    /**
     * Sets native graphics up on the test's thread, before the app's frame loaders first use them
     * on theirs (loaded first on such a thread, Robolectric's native runtime can abort the JVM).
     */
    static void nativeGraphics() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    /** Puts a real file into the device's media store, newest first. */
    static File register(File file) {
        if (sApp != RuntimeEnvironment.getApplication()) {
            sApp = RuntimeEnvironment.getApplication();
            sVideos.clear();
        }
        sVideos.remove(file);
        sVideos.add(0, file);
        Robolectric.setupContentProvider(LocalMedia.class, MediaStore.AUTHORITY);
        return file;
    }

    /** Taps a home-tab menu on a new main screen, storage granted, and returns what it starts. */
    static Intent tapMenu(int menuId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        main.findViewById(menuId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Taps a home-tab menu, picks the newest video in MediaSelectActivity as a user would, taps
     * 下一步 and returns the intent of the tool screen it opens.
     */
    static Intent pickVideo(int menuId) throws InterruptedException {
        Intent select = tapMenu(menuId);
        assertEquals(MediaSelectActivity.class.getName(), select.getComponent().getClassName());

        MediaSelectActivity picker = Robolectric.buildActivity(MediaSelectActivity.class, select).setup().get();
        RecyclerView videos = picker.findViewById(R.id.media_recycleView);
        for (int i = 0; i < 50 && (videos.getAdapter() == null || videos.getAdapter().getItemCount() == 0); i++) {
            idle(100);
            Thread.sleep(50);
        }
        videos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 720, 900);
        videos.getChildAt(0).performClick();
        idle(100);
        picker.findViewById(R.id.next_btn).performClick();
        return waitForNext(picker, 30);
    }

    /** Runs the main looper for the given time of Robolectric's clock. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drags a finger across a view from x0, y0 to x1, y1, as a user would. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The mean difference (0-255) per colour channel of two pictures inside a rectangle. */
    static double difference(BufferedImage a, BufferedImage b, int x0, int y0, int x1, int y1) {
        long sum = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                for (int shift = 0; shift < 24; shift += 8) {
                    sum += Math.abs((a.getRGB(x, y) >> shift & 255) - (b.getRGB(x, y) >> shift & 255));
                }
            }
        }
        return sum / (3.0 * (x1 - x0) * (y1 - y0));
    }

    /** Runs the main looper, in real time too, until the activity starts another or time is up. */
    static Intent waitForNext(Activity activity, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            idle(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The device's media store: the registered videos, newest first. */
    public static class LocalMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File video : sVideos) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    if (MediaStore.Video.Media.DATA.equals(projection[i])) {
                        row[i] = video.getPath();
                    } else if (MediaStore.Video.Media.DISPLAY_NAME.equals(projection[i])) {
                        row[i] = video.getName();
                    } else if (MediaStore.Video.Media.DURATION.equals(projection[i])) {
                        row[i] = VideoUitls.getDuration(video.getPath()) / 1000;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's metadata retriever: metadata and frames read from the file itself. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private String mPath;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            mPath = path;
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected void setDataSource(FileDescriptor fd, long offset, long length) {
            try {
                int number = ReflectionHelpers.getField(fd, "fd");
                mPath = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + number)).toString();
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
            super.setDataSource(fd, offset, length);
        }

        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            VideoInfo info = mPath == null ? null : VideoUitls.getVideoInfo(mPath);
            if (info == null || info.getDurationMs() == 0) {
                return super.extractMetadata(keyCode);
            }
            switch (keyCode) {
                case MediaMetadataRetriever.METADATA_KEY_DURATION:
                    return String.valueOf(info.getDurationMs());
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                    return info.isHasVideo() ? String.valueOf(info.getWidth()) : null;
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                    return info.isHasVideo() ? String.valueOf(info.getHeight()) : null;
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                    return info.isHasVideo() ? String.valueOf(info.getRotation()) : null;
                default:
                    return super.extractMetadata(keyCode);
            }
        }

        /** The frame at the time (microseconds), decoded by ffmpeg; null when there is none. */
        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            try {
                File frame = File.createTempFile("frame", ".png");
                Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-ss",
                        String.valueOf(Math.max(timeUs, 0) / 1e6), "-i", mPath, "-frames:v", "1",
                        frame.getPath()).redirectErrorStream(true).start();
                ffmpeg.getInputStream().readAllBytes();
                Bitmap bitmap = ffmpeg.waitFor() == 0 && frame.length() > 0
                        ? BitmapFactory.decodeFile(frame.getPath()) : null;
                frame.delete();
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** The device's media player: any real file plays, with its own length and size as shown. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Override
        public void doSetDataSource(DataSource dataSource) {
            String path = ReflectionHelpers.<String>getField(dataSource, "dataSource")
                    .replaceFirst("^file://", "");
            if (new File(path).isFile()) {
                VideoInfo info = VideoUitls.getVideoInfo(path);
                if (getMediaInfo(dataSource) == null) {
                    // As on a device, the player is prepared after the screen's first layout.
                    addMediaInfo(dataSource, new MediaInfo((int) info.getDurationMs(), 100));
                }
                // As on a device, the size is the picture's as shown: a quarter turn swaps it.
                boolean turned = info.getRotation() % 180 != 0;
                ReflectionHelpers.setField(this, "videoWidth", turned ? info.getHeight() : info.getWidth());
                ReflectionHelpers.setField(this, "videoHeight", turned ? info.getWidth() : info.getHeight());
            }
            super.doSetDataSource(dataSource);
        }
    }
}
