package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import Jni.VideoInfo;
import Jni.VideoUitls;

/**
 * The host's side of a video test, as a device would have it: real videos made with ffmpeg, what
 * the media player and the media store report about them (read from the files), and time for
 * FFmpeg to run.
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

    /** Tells the media player, the metadata retriever and the media store about a real file. */
    static File register(File file) {
        final VideoInfo info = VideoUitls.getVideoInfo(file.getPath());
        int durationMs = (int) (VideoUitls.getDuration(file.getPath()) / 1000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", info.getWidth());
            ReflectionHelpers.setField(shadow, "videoHeight", info.getHeight());
        });
        if (sApp != RuntimeEnvironment.getApplication()) {
            sApp = RuntimeEnvironment.getApplication();
            sVideos.clear();
        }
        sVideos.remove(file);
        sVideos.add(0, file);
        Robolectric.setupContentProvider(LocalMedia.class, MediaStore.AUTHORITY);
        return file;
    }

    /** Runs the main looper, in real time too, until the activity starts another or time is up. */
    static Intent waitForNext(Activity activity, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
}
