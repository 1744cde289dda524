/*
 * Stand-in for EpMedia's VideoHandle.EpEditor (EpMedia is not served): runs one command of
 * Debian's /usr/bin/ffmpeg on a background thread, reads its -progress output against the media's
 * duration and reports progress and the result on the main thread.
 */
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpEditor {
    public static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final Map<String, String> sEnvironment = new HashMap<>();

    /** An environment variable set for every later ffmpeg run, e.g. FONTCONFIG_FILE. */
    public static void setEnvironmentVariable(String name, String value) {
        sEnvironment.put(name, value);
    }

    /**
     * @param args       ffmpeg arguments after the program name, e.g. ["-i", "in.mp4", "out.mp3"]
     * @param durationUs length of the output in microseconds, the 100% mark of the progress
     */
    public static void execCmd(List<String> args, final long durationUs, final OnEditorListener listener) {
        final List<String> command = new ArrayList<>(Arrays.asList(FFMPEG, "-y", "-nostdin",
                "-hide_banner", "-v", "error", "-nostats", "-progress", "pipe:1"));
        command.addAll(args);
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder errors = new StringBuilder();
                int exitCode;
                int lastProgress = -1;
                try {
                    ProcessBuilder builder = new ProcessBuilder(command);
                    builder.environment().putAll(sEnvironment);
                    builder.redirectErrorStream(true);
                    Process process = builder.start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.startsWith("out_time_us=")) {
                            String value = line.substring("out_time_us=".length());
                            if (durationUs > 0 && !value.equals("N/A")) {
                                final int progress = (int) Math.max(0, Math.min(100, Long.parseLong(value) * 100 / durationUs));
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    sMainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onProgress(progress);
                                        }
                                    });
                                }
                            }
                        } else if (!line.matches("[a-z0-9_]+=.*")) {
                            errors.append(line).append('\n');
                        }
                    }
                    exitCode = process.waitFor();
                } catch (IOException | InterruptedException e) {
                    errors.append(e);
                    exitCode = -1;
                }
                final boolean success = exitCode == 0;
                final boolean reportFull = lastProgress != 100;
                final String msg = success ? "" : "ffmpeg exit " + exitCode + ": " + errors;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            if (reportFull) {
                                listener.onProgress(100);
                            }
                            listener.onSuccess();
                        } else {
                            listener.onFailure(msg);
                        }
                    }
                });
            }
        }).start();
    }
}
