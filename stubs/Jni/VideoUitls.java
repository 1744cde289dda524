/*
 * Stand-in for EpMedia's Jni.VideoUitls (EpMedia is not served): reads a media file's streams and
 * duration with Debian's /usr/bin/ffprobe.
 */
package Jni;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class VideoUitls {
    public static final String FFPROBE = "/usr/bin/ffprobe";

    public static VideoInfo getVideoInfo(String path) {
        Map<String, String> values = probe(path);
        VideoInfo info = new VideoInfo();
        String duration = values.get("format.duration");
        if (duration != null && !duration.equals("N/A")) {
            info.durationMs = (long) (Double.parseDouble(duration) * 1000);
        }
        for (int i = 0; values.containsKey("streams.stream." + i + ".codec_type"); i++) {
            String prefix = "streams.stream." + i + ".";
            String type = values.get(prefix + "codec_type");
            if (type.equals("audio")) {
                info.hasAudio = true;
            } else if (type.equals("video") && !info.hasVideo
                    && !"1".equals(values.get(prefix + "disposition.attached_pic"))) {
                // A cover picture (attached_pic, e.g. an MP3's album art) is not a video stream.
                info.hasVideo = true;
                info.width = Integer.parseInt(values.get(prefix + "width"));
                info.height = Integer.parseInt(values.get(prefix + "height"));
                String bitRate = values.get(prefix + "bit_rate");
                if (bitRate != null && !bitRate.equals("N/A")) {
                    info.bitRate = Integer.parseInt(bitRate);
                }
                String[] rate = values.get(prefix + "r_frame_rate").split("/");
                if (!rate[1].equals("0")) {
                    info.frameRate = Math.round(Float.parseFloat(rate[0]) / Float.parseFloat(rate[1]));
                }
                // ffprobe gives the display matrix's counter-clockwise angle; Android reports clockwise.
                String rotation = values.get(prefix + "side_data_list.side_data.0.rotation");
                if (rotation != null) {
                    info.rotation = ((-Math.round(Float.parseFloat(rotation))) % 360 + 360) % 360;
                }
            }
        }
        return info;
    }

    /** Duration in microseconds. */
    public static long getDuration(String path) {
        return getVideoInfo(path).getDurationMs() * 1000;
    }

    /** ffprobe's "flat" output as key/value pairs, e.g. streams.stream.0.width -> 320. */
    private static Map<String, String> probe(String path) {
        Map<String, String> values = new HashMap<>();
        ProcessBuilder builder = new ProcessBuilder(FFPROBE, "-v", "error",
                "-show_entries", "stream=codec_type,width,height,r_frame_rate,bit_rate:stream_side_data=rotation:stream_disposition=attached_pic:format=duration",
                "-of", "flat", path);
        builder.redirectErrorStream(true);
        try {
            Process process = builder.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    values.put(line.substring(0, eq), line.substring(eq + 1).replace("\"", ""));
                }
            }
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException("ffprobe failed on " + path, e);
        }
        return values;
    }
}
