package com.belralix.hd.editor.effect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralix.hd.editor.R;
import com.belralix.hd.editor.model.MusicFileBean;
import com.belralix.hd.editor.model.MusicInfo;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.widget.TimeRangeView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.File;
import java.util.List;

/**
 * Background music: tracks picked in MusicSelectActivity (local music, a video's sound or a
 * dubbing, clipped there) are laid over the chosen span of the video; the video's own sound and
 * the music each get a volume.
 */
public class MusicEffectFragment extends EffectFragment {
    private static final int REQUEST_MUSIC = 1;

    private TimeRangeView mRangeView;
    private LinearLayout mMusicList;
    private SeekBar mBgmVolumeBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.editor_effect_music, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRangeView = view.findViewById(R.id.music_range);
        mMusicList = view.findViewById(R.id.music_list);
        SeekBar videoVolumeBar = view.findViewById(R.id.music_video_volume);
        mBgmVolumeBar = view.findViewById(R.id.music_bgm_volume);

        mRangeView.setDuration(getVideoDuration());
        mRangeView.setOnRangeChangedListener(new TimeRangeView.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(long startMs, long endMs, boolean startMoved) {
                getPreview().seekTo(startMoved ? startMs : endMs);
            }
        });
        view.findViewById(R.id.music_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The music screens are the app's; the span length is what the music should fill,
                // and "key3" asks for the clip dialog after a pick.
                intent.setClassName(requireContext(), "com.renrifen.editorsub.MusicSelectActivity");
                intent.putExtra("key1", (int) (mRangeView.getEndMs() - mRangeView.getStartMs()));
                intent.putExtra("key3", true);
                startActivityForResult(intent, REQUEST_MUSIC);
            }
        });

        videoVolumeBar.setProgress((int) (DraftEditer.getInstance().getVideoVolume() * 100));
        videoVolumeBar.setOnSeekBarChangeListener(new VolumeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DraftEditer.getInstance().setVideoVolume(progress / 100f);
                getPreview().setVolume(progress / 100f);
            }
        });
        List<MusicInfo> musicInfoList = DraftEditer.getInstance().getMusicInfoList();
        mBgmVolumeBar.setProgress(musicInfoList.isEmpty() ? 100 : (int) (musicInfoList.get(0).bgmVolume * 100));
        mBgmVolumeBar.setOnSeekBarChangeListener(new VolumeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (MusicInfo musicInfo : DraftEditer.getInstance().getMusicInfoList()) {
                    musicInfo.bgmVolume = progress / 100f;
                }
            }
        });
        showMusicList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MUSIC && resultCode == Activity.RESULT_OK && data != null) {
            MusicFileBean musicFileBean = data.getParcelableExtra("key1");
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.path = musicFileBean.getPath();
            // The returned file is the clipped one: its own length is the track's length.
            PLMediaFile audioFile = new PLMediaFile(musicInfo.path);
            musicInfo.duration = audioFile.getDurationMs();
            audioFile.release();
            musicInfo.startTime = mRangeView.getStartMs();
            musicInfo.endTime = mRangeView.getEndMs();
            musicInfo.bgmVolume = mBgmVolumeBar.getProgress() / 100f;
            DraftEditer.getInstance().getMusicInfoList().add(musicInfo);
            showMusicList();
        }
    }

    private void showMusicList() {
        mMusicList.removeAllViews();
        final List<MusicInfo> musicInfoList = DraftEditer.getInstance().getMusicInfoList();
        for (int i = 0; i < musicInfoList.size(); i++) {
            final MusicInfo musicInfo = musicInfoList.get(i);
            addItemRow(mMusicList, new File(musicInfo.path).getName() + "  "
                    + formatRange(musicInfo.startTime, musicInfo.endTime), new Runnable() {
                @Override
                public void run() {
                    musicInfoList.remove(musicInfo);
                    showMusicList();
                }
            });
        }
    }

    private abstract static class VolumeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
