/*
 * End-to-end Robolectric test of the change-voice menu's music screen, VideoEffectActivity, on a 6
 * s video. Three sounds are added through MusicSelectActivity over the spans 1–2 s, 3–4 s and 5–6
 * s: a clipped local track, the sound of a second video and a microphone recording. After that the
 * screen generates the video, and its loudness is checked second by second with ffmpeg.
 * Robolectric neither starts activities nor delivers results, so open() builds each started screen
 * and handBack() returns its result to its opener; these calls must follow the order the app opens
 * its screens. The tests need ffmpeg on the PATH.
 */
package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.R;
import com.belralix.hd.editor.VideoEffectActivity;
import com.belralix.hd.editor.db.VideoEditDBManage;
import com.google.android.material.slider.RangeSlider;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The change-voice menu's music screen lays local music (clipped in the clip dialog), the
 * sound of another video and a dubbing each over its own span of the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VoiceMusicTest {

    @Before
    public void freshDatabase() {
        // Drops the cached VideoEditDBManage so no instance from an earlier test carries into this
        // test's count of saved videos.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
    }

    @After
    public void quietMicrophone() {
        // Removes the fake microphone so later tests do not record its hum.
        ShadowAudioRecord.clearSource();
    }

    private static void idle(long millis) throws InterruptedException {
        // idleFor advances Robolectric's clock and runs main-looper tasks that fall due; the sleep
        // gives real threads, such as ffmpeg processes, the same wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }

    /** The screen the activity started last, created and shown. */
    private static <T extends Activity> T open(Class<T> screen, Activity from) throws InterruptedException {
        // The started screen must be the expected class, else the test fails here rather than on a
        // missing view later.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(500);
        return activity;
    }

    /** Waits until the screen has finished and hands its result to the screen that opened it. */
    private static void handBack(Activity screen, Activity opener) throws InterruptedException {
        // Polls for up to 300 × 100 ms, 30 s, for the screen to finish on its own.
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            idle(100);
        }
        assertTrue(screen.isFinishing());
        // receiveResult looks up the request code the screen was started with by its intent and
        // calls the opener's onActivityResult with the screen's result.
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        idle(100);
    }

    /** Sets the music screen's span (ms) and opens 添加音乐's MusicSelectActivity. */
    private static MusicSelectActivity addMusic(VideoEffectActivity music, int fromMs, int toMs)
            throws InterruptedException {
        ((SeekBar) music.findViewById(R.id.range_end)).setProgress(toMs);
        ((SeekBar) music.findViewById(R.id.range_start)).setProgress(fromMs);
        // Clicking 添加音乐 records the start of MusicSelectActivity, which open() then builds.
        music.findViewById(R.id.music_add).performClick();
        return open(MusicSelectActivity.class, music);
    }

    private static File sound(String name, String source) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("music"), name);
        file.getParentFile().mkdirs();
        // Renders an ffmpeg lavfi source into the external "music" folder; a non-zero exit fails
        // the test before any screen sees the file.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source,
                file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        // The caller gets the file that VideoHost.register returns, not the one created here.
        return VideoHost.register(file);
    }

    @Test
    public void musicVideoSoundAndDubbingEachSoundInTheirSpan() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("in");
        // Six 1 s slots: the odd seconds get the three added sounds, the even ones must stay
        // silent.
        VideoHost.makeVideo(dir, "talk.mp4", 6);
        Intent musicIntent = VideoHost.pickVideo(R.id.menuGaiSheng);
        assertEquals(VideoEffectActivity.class.getName(), musicIntent.getComponent().getClassName());
        VideoEffectActivity music = Robolectric.buildActivity(VideoEffectActivity.class, musicIntent)
                .setup().get();
        idle(300);
        // The video's own sound is turned off, so only the added sounds are heard.
        ((SeekBar) music.findViewById(R.id.music_video_volume)).setProgress(0);
        File other = VideoHost.makeVideo(dir, "other.mp4", 2);
        // A track that is silent for 1.5 s, then sounds; the clip dialog keeps the sounding part.
        sound("song.mp3", "sine=f=880:d=3,volume=enable='lt(t,1.5)':volume=0");
        // Both permissions are granted before the picker and the dubbing screen ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);

        // Local music from 1 s to 2 s.
        MusicSelectActivity select = addMusic(music, 1000, 2000);
        RecyclerView songs = select.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 720×900; until then it has no child views
        // and getChildAt(0) is null.
        songs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        songs.layout(0, 0, 720, 900);
        // The first song's done button opens the clip dialog, which is then the latest dialog.
        songs.getChildAt(0).findViewById(R.id.tv_done).performClick();
        idle(100);
        Dialog clip = ShadowDialog.getLatestDialog();
        ((RangeSlider) clip.findViewById(R.id.range_slider)).setValues(1500f, 3000f);
        clip.findViewById(R.id.tv_done).performClick();
        // The clip's result goes back to the music screen while its span is still 1–2 s.
        handBack(select, music);

        // The sound of another video, picked in the gallery, from 3 s to 4 s.
        select = addMusic(music, 3000, 4000);
        // The gallery picker is only recorded, not run; the test then calls the selector's result
        // listener itself with other.mp4, as if it had been picked.
        select.findViewById(R.id.btnVideoGet).performClick();
        idle(100);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        LocalMedia picked = LocalMedia.generateLocalMedia(select, other.getPath());
        picked.setRealPath(other.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(picked)));
        // That listener starts ExtractVideoMusicActivity, whose result goes back to the music
        // select screen, which then hands its own result to the music screen.
        ExtractVideoMusicActivity extract = open(ExtractVideoMusicActivity.class, select);
        extract.findViewById(R.id.btnGetAudio).performClick();
        handBack(extract, select);
        handBack(select, music);

        // A dubbing of 1.5 s into a humming microphone, from 5 s to 6 s.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // A square wave: 20 samples at +6000, then 20 at −6000, repeated, so the
                    // recording is loud rather than silent.
                    data[offset + i] = (short) (i % 40 < 20 ? 6000 : -6000);
                }
                // Every read is filled in full.
                return size;
            }
        });
        select = addMusic(music, 5000, 6000);
        select.findViewById(R.id.btnVideoRecord).performClick();
        VideoDubbingActivity dubbing = open(VideoDubbingActivity.class, select);
        // The first click starts recording and the second, 1.5 s later, stops it.
        dubbing.findViewById(R.id.record_btn).performClick();
        idle(1500);
        dubbing.findViewById(R.id.record_btn).performClick();
        handBack(dubbing, select);
        handBack(select, music);

        music.getRightView(0).performClick();
        // The right-hand title button starts generating; a null intent means no next screen was
        // started in time.
        Intent result = VideoHost.waitForNext(music, 60);
        assertNotNull("the video was not generated", result);
        // 13 is the same type the saved videos are queried by at the end.
        assertEquals(13, result.getIntExtra("key2", 0));
        File video = new File(result.getStringExtra("key1"));
        for (int second = 0; second < 6; second++) {
            // Each second is measured between .15 s and .85 s to stay clear of span edges; e.g.
            // second 2 is read over 2.15–2.85 s and must be below −60 dB, while second 3 must be
            // above −40 dB.
            double volume = VideoHost.meanVolume(video, second + 0.15, second + 0.85);
            assertTrue(second + " s: " + volume + " dB", second % 2 == 1 ? volume > -40 : volume < -60);
        }
        // Opening the success screen with the result must store exactly one video under type 13.
        Robolectric.buildActivity(VideoEditSuccessActivity.class, result).setup();
        idle(500);
        assertEquals(1, VideoEditDBManage.getDBManage().queryVideoList(13).size());
    }
}
