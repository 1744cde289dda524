package com.renrifen.videoffmpeg.ffmpeg;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.interfaces.VideoAppResultCallback;
import com.cydadex.library.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import Jni.VideoInfo;
import Jni.VideoUitls;
import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpText;
import VideoHandle.OnEditorListener;

/**
 * Builds the app's FFmpeg commands and runs them through EpEditor.
 * <p>
 * loadUrlPath sets the file the next edits work on and clears the edits queued before. clip, crop,
 * rotation, addText, addDraw and addImage queue edits on it; execute turns them into one command.
 * The other methods are whole jobs of their own. Every job reports progress 0..100 on the main
 * thread, then onSuccess with the output path or onError with FFmpeg's message.
 */
public class FFmpegManage {
    private static final List<String> H264 = Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p");
    private static FFmpegManage instance;

    private String mInputPath;
    // 剪切区间（秒），mClipEnd 为 0 表示不剪切
    private float mClipStart;
    private float mClipEnd;
    // crop 滤镜参数 "w:h:x:y"，null 表示不裁剪
    private String mCrop;
    private int mRotation;
    private final List<EpDraw> mDraws = new ArrayList<>();
    private final List<EpText> mTexts = new ArrayList<>();
    private File mFontDirectory;
    private String mFontName;

    private FFmpegManage() {
    }

    public static FFmpegManage getInstance() {
        if (instance == null) {
            instance = new FFmpegManage();
        }
        return instance;
    }

    /**
     * The file the queued edits and execute work on; edits queued for an earlier file are dropped.
     */
    public void loadUrlPath(String path) {
        mInputPath = path;
        clearEdits();
    }

    /**
     * A new output file in the results directory, named by the current time, with the extension of
     * the loaded file (e.g. ".../videos/1700000000000.mp4").
     */
    public String getFileOutPathRandomName() {
        String format = FileUtils.parseFormat(mInputPath);
        return new File(FileUtils.getSystemDir("videos"),
                System.currentTimeMillis() + "." + (format.isEmpty() ? "mp4" : format)).getPath();
    }

    /**
     * 剪切：keeps the part from start to end, in seconds.
     */
    public void clip(float start, float end) {
        mClipStart = start;
        mClipEnd = end;
    }

    /**
     * 裁剪：keeps the width x height rectangle whose top-left corner is (x, y), in video pixels as
     * the video is shown. Odd sizes are cut down to even ones, which H.264 needs.
     */
    public void crop(int x, int y, int width, int height) {
        mCrop = (width / 2 * 2) + ":" + (height / 2 * 2) + ":" + x + ":" + y;
    }

    /**
     * 旋转：turns the picture clockwise by 90, 180 or 270 degrees, after any crop.
     */
    public void rotation(int rotation) {
        mRotation = rotation;
    }

    /**
     * Lays a picture over the video (EpDraw: where, how big, when).
     */
    public void addDraw(EpDraw epDraw) {
        mDraws.add(epDraw);
    }

    /**
     * Lays a picture over the whole video at (x, y), scaled to width x height; isAnimation for an
     * animated GIF.
     */
    public void addImage(String path, int x, int y, int width, int height, boolean isAnimation) {
        mDraws.add(new EpDraw(path, x, y, width, height, isAnimation));
    }

    /**
     * Writes text onto the video (EpText: where, font, colours, when). Texts are drawn over the
     * pictures.
     */
    public void addText(EpText epText) {
        mTexts.add(epText);
    }

    /**
     * Runs the queued edits on the loaded file into a new file (getFileOutPathRandomName).
     */
    public void execute(AppResultCallback<Boolean> callback) {
        execute(getFileOutPathRandomName(), callback);
    }

    /**
     * Runs the queued edits on the loaded file into outPath, in the order clip, crop, rotation,
     * pictures, texts, then clears them. An audio file is cut only; its output format follows
     * outPath's extension (e.g. .mp3).
     */
    public void execute(String outPath, AppResultCallback<Boolean> callback) {
        VideoInfo info = VideoUitls.getVideoInfo(mInputPath);
        long durationMs = info.getDurationMs();
        List<String> args = new ArrayList<>();
        if (mClipEnd > 0) {
            args.addAll(Arrays.asList("-ss", String.valueOf(mClipStart), "-t", String.valueOf(mClipEnd - mClipStart)));
            durationMs = (long) ((mClipEnd - mClipStart) * 1000);
        }
        args.addAll(Arrays.asList("-i", mInputPath));
        if (info.isHasVideo()) {
            StringBuilder graph = new StringBuilder("[0:v]");
            List<String> filters = new ArrayList<>();
            if (mCrop != null) {
                filters.add("crop=" + mCrop);
            }
            if (mRotation == 90) {
                filters.add("transpose=clock");
            } else if (mRotation == 180) {
                filters.add("hflip,vflip");
            } else if (mRotation == 270) {
                filters.add("transpose=cclock");
            }
            graph.append(filters.isEmpty() ? "null" : TextUtils.join(",", filters)).append("[v0]");
            int last = 0;
            for (int i = 0; i < mDraws.size(); i++) {
                EpDraw draw = mDraws.get(i);
                if (draw.isAnimation()) {
                    args.addAll(Arrays.asList("-ignore_loop", "0"));
                }
                args.addAll(Arrays.asList("-i", draw.getPicPath()));
                graph.append(";[").append(i + 1).append(":v]scale=").append(draw.getWidth()).append(':')
                        .append(draw.getHeight()).append("[p").append(i).append("]");
                graph.append(";[v").append(last).append("][p").append(i).append("]overlay=")
                        .append(draw.getX()).append(':').append(draw.getY())
                        .append(draw.isAnimation() ? ":shortest=1" : "")
                        .append(enable(draw.getStartTime(), draw.getEndTime()))
                        .append("[v").append(++last).append("]");
            }
            for (EpText text : mTexts) {
                graph.append(";[v").append(last).append("]").append(drawText(text))
                        .append("[v").append(++last).append("]");
            }
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v" + last + "]", "-map", "0:a?"));
            args.addAll(H264);
            args.addAll(Arrays.asList("-c:a", "aac"));
        }
        args.add(outPath);
        clearEdits();
        run(args, durationMs, outPath, callback);
    }

    /**
     * 压缩：re-encodes with H.264 at the given crf (smaller crf: clearer and larger).
     *
     * @param durationUs the video's duration in microseconds, for the progress
     */
    public void videoCompress(String inputPath, String outPath, long durationUs, int crf, AppResultCallback<Boolean> callback) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", inputPath, "-c:v", "libx264", "-crf", String.valueOf(crf),
                "-pix_fmt", "yuv420p", "-c:a", "aac", outPath));
        run(args, durationUs / 1000, outPath, callback);
    }

    /**
     * 去水印：fills the rectangle (video pixels as shown) of the loaded file from its surroundings
     * with delogo, into a new file. delogo needs the rectangle one pixel clear of the frame's edges,
     * so a rectangle touching them is pulled in by that pixel.
     */
    public void clearWarermatk(int x, int y, int width, int height, AppResultCallback<Boolean> callback) {
        VideoInfo info = VideoUitls.getVideoInfo(mInputPath);
        boolean turned = info.getRotation() == 90 || info.getRotation() == 270;
        int frameWidth = turned ? info.getHeight() : info.getWidth();
        int frameHeight = turned ? info.getWidth() : info.getHeight();
        x = Math.max(1, x);
        y = Math.max(1, y);
        width = Math.min(width, frameWidth - 1 - x);
        height = Math.min(height, frameHeight - 1 - y);
        String outPath = getFileOutPathRandomName();
        List<String> args = new ArrayList<>(Arrays.asList("-i", mInputPath,
                "-vf", "delogo=x=" + x + ":y=" + y + ":w=" + width + ":h=" + height));
        args.addAll(H264);
        args.addAll(Arrays.asList("-c:a", "aac", outPath));
        run(args, info.getDurationMs(), outPath, callback);
    }

    /**
     * 虚化：puts the video, whole, in the middle of a 9:16 picture (as wide as a wider video, as high
     * as a narrower one) and fills the rest with the video itself blurred, or with one colour.
     *
     * @param color "#RRGGBB", used when isColor
     */
    public void gblurVideo(String inputPath, boolean isColor, String color, String outPath, AppResultCallback<Boolean> callback) {
        VideoInfo info = VideoUitls.getVideoInfo(inputPath);
        boolean turned = info.getRotation() == 90 || info.getRotation() == 270;
        int videoWidth = turned ? info.getHeight() : info.getWidth();
        int videoHeight = turned ? info.getWidth() : info.getHeight();
        int width;
        int height;
        if (videoWidth * 16 >= videoHeight * 9) {
            width = videoWidth / 2 * 2;
            height = videoWidth * 16 / 9 / 2 * 2;
        } else {
            width = videoHeight * 9 / 16 / 2 * 2;
            height = videoHeight / 2 * 2;
        }
        String size = width + ":" + height;
        String background = isColor
                ? "color=c=" + color + ":s=" + width + "x" + height + "[bg];"
                : "[0:v]scale=" + size + ":force_original_aspect_ratio=increase,crop=" + size + ",gblur=sigma=20[bg];";
        String graph = background + "[0:v]scale=" + size + ":force_original_aspect_ratio=decrease[fg];"
                + "[bg][fg]overlay=(W-w)/2:(H-h)/2:shortest=1,setsar=1[v]";
        List<String> args = new ArrayList<>(Arrays.asList("-i", inputPath, "-filter_complex", graph, "-map", "[v]", "-map", "0:a?"));
        args.addAll(H264);
        args.addAll(Arrays.asList("-c:a", "aac", outPath));
        run(args, info.getDurationMs(), outPath, callback);
    }

    /**
     * 提取音频：the sound from startSecond for durationSecond seconds, as MP3.
     */
    public void videoToAudio(String inputPath, long startSecond, long durationSecond, String outPath, AppResultCallback<Boolean> callback) {
        List<String> args = new ArrayList<>(Arrays.asList("-ss", String.valueOf(startSecond), "-t", String.valueOf(durationSecond),
                "-i", inputPath, "-vn", "-c:a", "libmp3lame", "-q:a", "2", outPath));
        run(args, durationSecond * 1000, outPath, callback);
    }

    /**
     * 转 GIF：durationSecond seconds from startTime (FFmpeg time, e.g. "01:05"), at frameRate
     * pictures a second, scaled to width x height as the video is stored (swapped for a video
     * shown turned), with a palette made for the clip.
     */
    public void videoToGif(String inputPath, String startTime, int durationSecond, int width, int height, int frameRate,
                           String outPath, AppResultCallback<Boolean> callback) {
        int rotation = VideoUitls.getVideoInfo(inputPath).getRotation();
        String size = rotation == 90 || rotation == 270 ? height + ":" + width : width + ":" + height;
        String graph = "[0:v]fps=" + frameRate + ",scale=" + size + ":flags=lanczos,split[a][b];[a]palettegen[p];[b][p]paletteuse";
        List<String> args = new ArrayList<>(Arrays.asList("-ss", startTime, "-t", String.valueOf(durationSecond),
                "-i", inputPath, "-filter_complex", graph, outPath));
        run(args, durationSecond * 1000L, outPath, callback);
    }

    /**
     * 格式转换：re-encodes the loaded file into outPath's format (MP4, MKV, AVI, WMV, MPEG, MOV,
     * FLV, F4V, RMVB, RM, 3GP, DAT, TS, MTS, VOB). dpi is "不压缩" or a size such as "480P", the
     * height of a wide video or the width of a tall one; width and height (the video's) keep a
     * smaller video from being enlarged.
     */
    public void toVideoFormatConversion(String outPath, String dpi, int width, int height, AppResultCallback<Boolean> callback) {
        String format = FileUtils.parseFormat(outPath).toLowerCase(Locale.US);
        List<String> args = new ArrayList<>(Arrays.asList("-i", mInputPath));
        List<String> filters = new ArrayList<>();
        if (dpi.endsWith("P")) {
            int size = Integer.parseInt(dpi.substring(0, dpi.length() - 1));
            if (Math.min(width, height) > size) {
                filters.add("scale='if(gte(iw,ih),-2," + size + ")':'if(gte(iw,ih)," + size + ",-2)'");
            }
        }
        if (format.equals("rm") || format.equals("rmvb")) {
            // RealVideo takes sizes in multiples of 16 only
            filters.add("scale=trunc(iw/16)*16:trunc(ih/16)*16");
        }
        if (!filters.isEmpty()) {
            args.addAll(Arrays.asList("-vf", TextUtils.join(",", filters)));
        }
        if (format.equals("3gp") || format.equals("ts") || format.equals("mts")) {
            args.addAll(Arrays.asList("-c:v", "libx264", "-c:a", "aac"));
        } else if (format.equals("mpeg") || format.equals("vob") || format.equals("dat")) {
            // MPEG-1/2 video takes standard frame rates only; DAT is a VCD's MPEG program stream
            args.addAll(Arrays.asList("-r", "25"));
            if (format.equals("dat")) {
                args.addAll(Arrays.asList("-f", "mpeg"));
            }
        } else if (format.equals("rmvb")) {
            // RMVB is RealMedia, which ffmpeg knows by the name rm only
            args.addAll(Arrays.asList("-f", "rm"));
        }
        args.addAll(Arrays.asList("-pix_fmt", "yuv420p", outPath));
        run(args, VideoUitls.getVideoInfo(mInputPath).getDurationMs(), outPath, callback);
    }

    /**
     * 修改封面：copies the video and its sound into a new file (getFileOutPathRandomName) with the
     * picture, scaled to width x height, as its cover (an attached picture).
     */
    public void videoModifyCover(String videoPath, String imagePath, int width, int height, AppResultCallback<Boolean> callback) {
        String outPath = getFileOutPathRandomName();
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-i", imagePath,
                "-map", "0:v:0", "-map", "0:a?", "-map", "1:v:0", "-c", "copy",
                "-c:v:1", "mjpeg", "-filter:v:1", "scale=" + width + ":" + height, "-disposition:v:1", "attached_pic", outPath));
        run(args, VideoUitls.getVideoInfo(videoPath).getDurationMs(), outPath, callback);
    }

    /**
     * 关键帧：re-encodes with a key frame every gop frames (1: every frame), so that any point can be
     * reached quickly.
     */
    public void addKeyframe(String inputPath, int gop, String outPath, AppResultCallback<Boolean> callback) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", inputPath));
        args.addAll(H264);
        args.addAll(Arrays.asList("-g", String.valueOf(gop), "-c:a", "aac", outPath));
        run(args, VideoUitls.getVideoInfo(inputPath).getDurationMs(), outPath, callback);
    }

    /**
     * 缩小：re-encodes with the shorter side scaled to size (e.g. 1080 for a 4K video).
     */
    public void scaleVideo(String inputPath, int size, String outPath, AppResultCallback<Boolean> callback) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", inputPath,
                "-vf", "scale='if(gte(iw,ih),-2," + size + ")':'if(gte(iw,ih)," + size + ",-2)'"));
        args.addAll(H264);
        args.addAll(Arrays.asList("-c:a", "aac", outPath));
        run(args, VideoUitls.getVideoInfo(inputPath).getDurationMs(), outPath, callback);
    }

    /**
     * Re-encodes to width x height (the picture fitted in, the rest black), frameRate and bitRate
     * (bits per second); onTime tells the seconds done.
     */
    public void scaleVideo(String inputPath, int durationMs, int width, int height, int frameRate, int bitRate,
                           String outPath, VideoAppResultCallback<Boolean> callback) {
        String size = width + ":" + height;
        List<String> args = new ArrayList<>(Arrays.asList("-i", inputPath,
                "-vf", "scale=" + size + ":force_original_aspect_ratio=decrease,pad=" + size + ":(ow-iw)/2:(oh-ih)/2,setsar=1",
                "-r", String.valueOf(frameRate), "-b:v", String.valueOf(bitRate)));
        args.addAll(H264);
        args.addAll(Arrays.asList("-c:a", "aac", outPath));
        run(args, durationMs, outPath, callback);
    }

    /**
     * 合成：joins the videos one after another into width x height (each fitted in, the rest
     * black) at the first video's frame rate. A video without sound gets silence.
     */
    public void mergeVideo(List<String> videoList, int width, int height, String outPath, AppResultCallback<Boolean> callback) {
        String size = (width / 2 * 2) + ":" + (height / 2 * 2);
        int frameRate = VideoUitls.getVideoInfo(videoList.get(0)).getFrameRate();
        List<String> args = new ArrayList<>();
        for (String video : videoList) {
            args.addAll(Arrays.asList("-i", video));
        }
        StringBuilder graph = new StringBuilder();
        StringBuilder segments = new StringBuilder();
        long durationMs = 0;
        int silence = videoList.size();
        for (int i = 0; i < videoList.size(); i++) {
            VideoInfo info = VideoUitls.getVideoInfo(videoList.get(i));
            durationMs += info.getDurationMs();
            graph.append("[").append(i).append(":v]scale=").append(size).append(":force_original_aspect_ratio=decrease,pad=")
                    .append(size).append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=").append(frameRate).append("[v").append(i).append("];");
            segments.append("[v").append(i).append("]");
            if (info.isHasAudio()) {
                segments.append("[").append(i).append(":a]");
            } else {
                args.addAll(Arrays.asList("-f", "lavfi", "-t", String.valueOf(info.getDurationMs() / 1000.0),
                        "-i", "anullsrc=r=44100:cl=stereo"));
                segments.append("[").append(silence++).append(":a]");
            }
        }
        graph.append(segments).append("concat=n=").append(videoList.size()).append(":v=1:a=1[v][a]");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]", "-map", "[a]"));
        args.addAll(H264);
        args.addAll(Arrays.asList("-c:a", "aac", outPath));
        run(args, durationMs, outPath, callback);
    }

    /**
     * 配乐：mixes music into the video's sound; the picture is copied.
     *
     * @param bgmInput    the music inputs, e.g. " -ss 0 -t 6.0 -i a.mp3 -ss 0 -t 4.0 -i b.mp3"
     * @param videoVolume the video's own sound, 1 for as it is
     * @param bgmFilter   a filter chain per music input, labelled [a1], [a2], ..., each starting
     *                    with ";"
     * @param param       the music labels to mix, e.g. "[a1][a2]"
     * @param inputs      how many sounds are mixed (the video's and the music)
     * @param volume      what the mix is multiplied by, to undo amix dividing each sound by the
     *                    number of inputs
     */
    public void audioToVideo(String videoPath, String bgmInput, float videoVolume, String bgmFilter, String param,
                             int inputs, int volume, String outPath, AppResultCallback<Boolean> callback) {
        VideoInfo info = VideoUitls.getVideoInfo(videoPath);
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath));
        args.addAll(Arrays.asList(bgmInput.trim().split("\\s+")));
        // A video without sound is given silence of its length to mix the music into.
        String videoSound = info.isHasAudio()
                ? "[0:a]volume=" + videoVolume + "[a0]"
                : "anullsrc=r=44100:cl=stereo,atrim=duration=" + info.getDurationMs() / 1000.0 + "[a0]";
        String graph = videoSound + bgmFilter + ";[a0]" + param
                + "amix=inputs=" + inputs + ":duration=first,volume=" + volume + "[aout]";
        args.addAll(Arrays.asList("-filter_complex", graph, "-map", "0:v", "-map", "[aout]", "-c:v", "copy", "-c:a", "aac", outPath));
        run(args, info.getDurationMs(), outPath, callback);
    }

    /**
     * Makes the fonts in fontDirectory available to subtitles, and each key of fontNameMapping a
     * name for the font family it maps to (fontconfig, through FONTCONFIG_FILE). addSubtitle then
     * asks for the first key.
     */
    public void setFontDirectory(Context context, File fontDirectory, Map<String, String> fontNameMapping) {
        mFontDirectory = fontDirectory;
        StringBuilder config = new StringBuilder("<?xml version=\"1.0\"?>\n<!DOCTYPE fontconfig SYSTEM \"fonts.dtd\">\n<fontconfig>\n"
                + "<include ignore_missing=\"yes\">/etc/fonts/fonts.conf</include>\n<dir>" + fontDirectory.getPath() + "</dir>\n");
        mFontName = null;
        for (Map.Entry<String, String> entry : fontNameMapping.entrySet()) {
            if (mFontName == null) {
                mFontName = entry.getKey();
            }
            config.append("<match target=\"pattern\"><test qual=\"any\" name=\"family\"><string>").append(entry.getKey())
                    .append("</string></test><edit name=\"family\" mode=\"assign\" binding=\"same\"><string>")
                    .append(entry.getValue()).append("</string></edit></match>\n");
        }
        config.append("</fontconfig>\n");
        File configFile = new File(context.getCacheDir(), "fonts.conf");
        writeText(configFile, config.toString());
        EpEditor.setEnvironmentVariable("FONTCONFIG_FILE", configFile.getPath());
    }

    /**
     * 字幕：burns the SRT file's subtitles into the video at fontSize, bold or not, in the font set
     * by setFontDirectory.
     */
    public void addSubtitle(String videoPath, String srtPath, float fontSize, boolean isBold, String outPath,
                            AppResultCallback<Boolean> callback) {
        StringBuilder filter = new StringBuilder("subtitles=filename=").append(quote(srtPath));
        if (mFontDirectory != null) {
            filter.append(":fontsdir=").append(quote(mFontDirectory.getPath()));
        }
        filter.append(":force_style='FontSize=").append(Math.round(fontSize)).append(",Bold=").append(isBold ? 1 : 0);
        if (mFontName != null) {
            filter.append(",FontName=").append(mFontName);
        }
        filter.append("'");
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-vf", filter.toString()));
        args.addAll(H264);
        args.addAll(Arrays.asList("-c:a", "aac", outPath));
        run(args, VideoUitls.getVideoInfo(videoPath).getDurationMs(), outPath, callback);
    }

    private void clearEdits() {
        mClipStart = 0;
        mClipEnd = 0;
        mCrop = null;
        mRotation = 0;
        mDraws.clear();
        mTexts.clear();
    }

    /**
     * The drawtext filter for one text. The text goes through a file, so that no character of it
     * needs escaping; a bold text without outline gets a one-pixel outline of its own colour.
     */
    private String drawText(EpText text) {
        File textFile;
        try {
            textFile = File.createTempFile("eptext", ".txt");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        writeText(textFile, text.getText());
        String color = color(text.getColor(), Color.alpha(text.getColor()) / 255f);
        StringBuilder filter = new StringBuilder("drawtext=");
        if (!TextUtils.isEmpty(text.getFontPath())) {
            filter.append("fontfile=").append(quote(text.getFontPath())).append(':');
        }
        filter.append("textfile=").append(quote(textFile.getPath())).append(":expansion=none")
                .append(":fontsize=").append(Math.round(text.getSize()))
                .append(":fontcolor=").append(color)
                .append(":x=").append(text.getX())
                .append(":y=").append(text.getY()).append(text.isLeftCenter() ? "-th/2" : "");
        if (text.isHasStrokeOrShadow()) {
            filter.append(":borderw=").append(Math.round(text.getStrokeWidth()))
                    .append(":bordercolor=").append(color(text.getStrokeColor(), text.getStrokeAlpha()))
                    .append(":shadowx=").append(text.getShadowX())
                    .append(":shadowy=").append(text.getShadowY())
                    .append(":shadowcolor=").append(color(text.getShadowColor(), text.getShadowAlpha()));
        } else if (text.isBold()) {
            filter.append(":borderw=1:bordercolor=").append(color);
        }
        filter.append(enable(text.getTime().getStart(), text.getTime().getEnd()));
        return filter.toString();
    }

    /** FFmpeg's form of an RGB colour with an alpha of 0..1, e.g. "0xFF0000@1.00". */
    private static String color(int rgb, float alpha) {
        return String.format(Locale.US, "0x%06X@%.2f", rgb & 0xFFFFFF, alpha);
    }

    /** The timeline option that shows a filter from start to end seconds; none for a negative end. */
    private static String enable(float start, float end) {
        return end < 0 ? "" : ":enable='between(t," + start + "," + end + ")'";
    }

    /** A path quoted for a filter option, so that ':' and ',' in it are kept. */
    private static String quote(String path) {
        return "'" + path + "'";
    }

    private static void writeText(File file, String text) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void run(List<String> args, final long durationMs, final String outPath, final AppResultCallback<Boolean> callback) {
        EpEditor.execCmd(args, durationMs * 1000, new OnEditorListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess(outPath);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
                if (callback instanceof VideoAppResultCallback) {
                    ((VideoAppResultCallback<Boolean>) callback).onTime((int) (durationMs * progress / 100 / 1000));
                }
            }
        });
    }
}
