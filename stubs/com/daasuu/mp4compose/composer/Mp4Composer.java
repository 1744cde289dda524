/*
 * Stand-in for Mp4Composer's com.daasuu.mp4compose.composer.Mp4Composer (not served): re-encodes a
 * video to MP4 with its filters, each over its own time span, by running Debian's ffmpeg through
 * the EpMedia stand-in (VideoHandle.EpEditor). Listener calls arrive on the main thread.
 */
package com.daasuu.mp4compose.composer;

import com.belralix.egl.GlFilterList;
import com.belralix.egl.GlFilterPeriod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Jni.VideoUitls;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

public class Mp4Composer {
    private final String srcPath;
    private final String destPath;
    private int frameRate;
    private GlFilterList filterList;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer frameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public Mp4Composer filterList(GlFilterList filterList) {
        this.filterList = filterList;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        List<String> args = new ArrayList<>(Arrays.asList("-i", srcPath));
        StringBuilder filters = new StringBuilder();
        if (filterList != null) {
            for (GlFilterPeriod period : filterList.getGlFilterPeriods()) {
                String filter = period.filter.getFfmpegFilter(period.startTimeMs / 1000.0, period.endTimeMs / 1000.0);
                if (filter != null) {
                    filters.append(filters.length() > 0 ? "," : "").append(filter);
                }
            }
        }
        if (filters.length() > 0) {
            args.addAll(Arrays.asList("-vf", filters.toString()));
        }
        if (frameRate > 0) {
            args.addAll(Arrays.asList("-r", String.valueOf(frameRate)));
        }
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", destPath));
        // The listener is called from EpEditor's main-thread callbacks, where the library's
        // Mp4Composer calls it from its own worker thread.
        EpEditor.execCmd(args, VideoUitls.getDuration(srcPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onCompleted();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) {
                    listener.onFailed(new Exception(msg));
                }
            }

            @Override
            public void onProgress(int progress) {
                if (listener != null) {
                    listener.onProgress(progress / 100.0);
                }
            }
        });
        return this;
    }

    public interface Listener {
        /** Share of the work done, 0 to 1. */
        void onProgress(double progress);

        void onCompleted();

        /**
         * Never called in this stub, which has no way to stop a run, where the library calls it
         * after cancel().
         */
        void onCanceled();

        void onFailed(Exception exception);
    }
}
