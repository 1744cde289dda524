/*
 * Runs an edited video through a chain of render stages and reports progress, failures and the
 * final file through OnGenerateProgressListener. startGenerate resets the stage markers, reads the
 * original video path and its display size, then calls startVideoGenerate. That method picks the
 * first stage not yet marked (filter, music, paster, text, subtitle), marks it, and either runs it
 * or recurses straight to the next when there is nothing to add. Each stage writes its own cache
 * file and, on success, calls startVideoGenerate with that file, so every stage consumes the
 * previous stage's output. Once all stages are marked, the last output is copied to the system
 * videos directory. The stage list, the stored width and height, and the FFmpegManage singleton
 * (loaded with a path, filled with text or image items, then executed) are shared across these
 * calls.
 */
package com.belralix.hd.editor;

import VideoHandle.EpDraw;
import VideoHandle.EpText;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.daasuu.epf.filter.FilterType;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.utils.BitmapUtil;
import com.cydadex.library.utils.ColorUtils;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.belralix.egl.GlFilterList;
import com.belralix.egl.GlFilterPeriod;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.model.MusicInfo;
import com.belralix.hd.editor.model.TXPaster;
import com.belralix.hd.editor.model.TXRect;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCTextViewInfoManager;
import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton; the stage markers and video size live on the instance, so one run's
 * state spans every asynchronous callback until the chain ends.
 */
public class VideoGenerateKit {
    /**
     * These strings are both the markers stored in mGenerateList and the type passed to
     * switch_generate and generateFailer; paster_text is only ever reported, never stored as a
     * marker.
     */
    public static final String GENERATE_FILTER_TYPE = "filter";
    public static final String GENERATE_MUSIC_TYPE = "music";
    public static final String GENERATE_PASTER_TYPE = "paster";
    public static final String GENERATE_PASTER_TEXT_TYPE = "paster_text";
    public static final String GENERATE_TEXT_TYPE = "text";
    public static final String GENERATE_SUBTITLE_TYPE = "subtitle";
    private static final String TAG = "VideoGenerateKit";

    private static VideoGenerateKit instance;
    private TXVideoGenerateListener mTXVideoGenerateListener = null;
    /**
     * Display width and height of the source, set by startGenerate after the orientation check;
     * the text and paster stages scale editor coordinates and sizes by them, so they must be set
     * before any stage runs.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Holds the type constant of every stage already started or skipped; startVideoGenerate tests
     * it in a fixed order, which is what moves the chain forward on each re-entry.
     */
    private List<String> mGenerateList = new ArrayList<>(); // 标记合成阶段
    /**
     * Bound to the main looper so the filter stage's composer callbacks can hand the next step and
     * its toast to the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * May be null; every callback checks it before reporting, so generation still runs without a
     * listener.
     */
    public OnGenerateProgressListener mOnGenerateProgressListener = null;
    /**
     * Set by startGenerate to the original video path, the first input of the chain.
     */
    private String inputPath = null;

    private VideoGenerateKit() {

    }

    /**
     * 设置编辑合成进度监听
     *
     * @param SDKOnGenerateProgressListener
     */
    public void setOnGenerateProgressListener(OnGenerateProgressListener SDKOnGenerateProgressListener) {
        this.mOnGenerateProgressListener = SDKOnGenerateProgressListener;
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static VideoGenerateKit getInstance() {

        if (instance == null) {
            instance = new VideoGenerateKit();
        }
        return instance;
    }

    /**
     * 处理滤镜
     */
    private void resumeFilter(final List<GlFilterPeriod> filterConfigList, final String videoPath) {
        // Renders the timed filter periods into videos/generate_filter.mp4 with Mp4Composer, then
        // resumes the chain from that file.
        Log.i(TAG, "resumeFilter：开始>");
        GlFilterList filterList = new GlFilterList();
        // Each period is rebuilt with the same start and end times but a new filter object made by
        // FilterType.createGlFilter from the stored filter's type, so the composer receives fresh
        // filter instances rather than the ones held in the config.
        for (GlFilterPeriod glFilterPeriod : filterConfigList) {
            GlFilterPeriod reallyGlFilterPeriod = new GlFilterPeriod(glFilterPeriod.startTimeMs, glFilterPeriod.endTimeMs,
                    FilterType.createGlFilter(glFilterPeriod.filter.getType(), null, BaseApplication.getApp()));
            filterList.putGlFilter(reallyGlFilterPeriod);
        }
        // The fixed output name is deleted first so a leftover file from an earlier run cannot
        // remain in place.
        final File file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "videos"), "generate_filter.mp4");
        file.delete();
        // Output is re-encoded at a fixed 25 frames per second whatever the source rate.
        new Mp4Composer(videoPath, file.getPath())
                .frameRate(25)
                .filterList(filterList)
                .listener(new Mp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // Composer progress is a fraction; it is scaled and truncated to a whole
                        // percent, e.g. 0.456 gives 45. Progress restarts for each stage.
                        int precent = (int) (100 * progress);
                        if (mOnGenerateProgressListener != null) {
                            mOnGenerateProgressListener.onProgress(precent);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Posted to the main-looper handler so the next stage is started on the
                        // main thread, whichever thread the composer reports completion from.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "resumeFilter：onCompleted>");
                                startVideoGenerate(file.getPath());
                            }
                        });

                    }

                    @Override
                    public void onFailed(Exception exception) {
                        Log.i(TAG, "resumeFilter：onFailed>" + exception);
                        // A failure reports the filter type and stops the chain, because
                        // startVideoGenerate is not called again.
                        if (mOnGenerateProgressListener != null) {
                            mOnGenerateProgressListener.generateFailer(GENERATE_FILTER_TYPE, exception.getMessage());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast("合成失败!");
                            }
                        });

                    }

                    // A cancel reports nothing to the listener and does not advance the chain.
                    @Override
                    public void onCanceled() {

                    }
                })
                .start();

    }

    /**
     * 处理文字
     */
    private void resumeText(final TCTextViewInfoManager textViewInfoManager, String videoPath, boolean isHavePaster) {
        // Adds every text item to FFmpegManage; isHavePaster tells whether resumePaster has
        // already loaded the input and will run the job itself, in which case this method only
        // queues the texts.
        float max_w = videoWidth;
        float max_h = videoHeight;
        // When called from the paster stage the input is already loaded with the pasters, so
        // reloading here is skipped to keep the queued images in the same job.
        if (!isHavePaster) {
            FFmpegManage.getInstance().loadUrlPath(videoPath);

        }
        if (textViewInfoManager.size() > 0) {
            for (int i = 0; i < textViewInfoManager.size(); i++) {
                SubTitleUnit subTitleUnit = textViewInfoManager.get(i);
                SubtitleText subtitleText = subTitleUnit.subtitleText; // 字幕属性
                float y = subTitleUnit.y;
                //显示View的像素点和VideoFrameRect的 x,y坐标比
                float startX = (subTitleUnit.x / 720f) * max_w;
                // Editor positions are treated as relative to a 720 by 1280 space and scaled to
                // the video size; e.g. x 360 on a 1080-wide video gives 540, and y 640 on a
                // 1920-high video gives 960.
                float startY = (y / 1280f) * max_h;
                // Start and end are stored in milliseconds and passed to EpText in seconds, e.g.
                // 1500 becomes 1.5.
                float startTime = (subTitleUnit.startTime) / 1000f;
                float endTime = (subTitleUnit.endTime) / 1000f;
                // An empty path is passed when no font name is set; otherwise the font is looked
                // up by name in the cache directory.
                String path = "";
                if (!TextUtils.isEmpty(subtitleText.getTtfName())) {
                    File fontF = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache"), subtitleText.getTtfName());
                    path = fontF.getPath();

                }
                EpText epText;
                // Plain text uses the short EpText constructor; stroke and shadow settings are
                // passed only when isConfigShadowOrStroke is true.
                if (!subtitleText.isConfigShadowOrStroke()) {
                    // Videos narrower than 1080 get the text size divided by 1.3, e.g. 26 becomes
                    // 20; at 1080 or wider the stored size is used unchanged.
                    epText = new EpText((int) startX, (int) startY, videoWidth >= 1080 ? subtitleText.textSize : subtitleText.textSize / 1.3f,
                            subtitleText.getColor(), path, subtitleText.getText(), new EpText.Time(startTime, endTime), subTitleUnit.isLeftCenter, subtitleText.isBold);
                } else {
                    // Same placement, timing and size rule as the plain branch, plus stroke colour
                    // and alpha, stroke width divided by 3.5 (e.g. 7 becomes 2.0), shadow offsets
                    // truncated to whole pixels, and shadow colour and alpha.
                    epText = new EpText((int) startX, (int) startY, videoWidth >= 1080 ? subtitleText.textSize : subtitleText.textSize / 1.3f,
                            subtitleText.getColor(), path, subtitleText.getText(),
                            subtitleText.strokeColor, subtitleText.getStrokeFFmpegColorAlpha(), subtitleText.strokeWidth / 3.5f,
                            (int) subtitleText.shadowDx, (int) subtitleText.shadowDy,
                            subtitleText.shadowColor, subtitleText.getShadowColorFFmpegColorAlpha(), new EpText.Time(startTime, endTime), subTitleUnit.isLeftCenter, subtitleText.isBold);
                }
                // Items are only queued on the FFmpegManage singleton here; nothing is rendered
                // until execute runs.
                FFmpegManage.getInstance().addText(epText);
            }
            // Only the standalone text stage executes; from the paster stage, resumePaster's own
            // execute renders the texts together with the images.
            if (!isHavePaster) {
                final File file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "videos"), "generate_text.mp4");
                file.delete();
                FFmpegManage.getInstance().execute(file.getPath(), new AppResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(String outPath) {
                        Log.i(TAG, "resumeSubtitle：onSuccess>");
                        startVideoGenerate(file.getPath());
                    }

                    @Override
                    public void onProgress(int percent) {
                        Log.i(TAG, "resumeSubtitle：onProgress>" + percent);
                        if (mOnGenerateProgressListener != null) {
                            mOnGenerateProgressListener.onProgress(percent);
                        }
                    }

                    @Override
                    public void onError(String err) {
                        if (mOnGenerateProgressListener != null) {
                            mOnGenerateProgressListener.generateFailer(GENERATE_TEXT_TYPE, err);
                        }
                        Log.i(TAG, "resumeSubtitle：onError>");
                    }
                });
            }
        }
    }

    /**
     * 处理字幕
     */
    private void resumeSubtitle(final TCBubbleViewInfoManager subtitileViewInfoManager, String videoPath) {
        // Same conversion as resumeText for the bubble subtitle items, but it always loads the
        // input itself and always executes, writing videos/generate_subtitle.mp4.
        float max_w = videoWidth;
        float max_h = videoHeight;
        FFmpegManage.getInstance().loadUrlPath(videoPath);
        if (subtitileViewInfoManager.size() > 0) {
            for (int i = 0; i < subtitileViewInfoManager.size(); i++) {
                SubTitleUnit subTitleUnit = subtitileViewInfoManager.get(i);
                SubtitleText subtitleText = subTitleUnit.subtitleText; // 字幕属性
                float y = subTitleUnit.y;
                //显示View的像素点和VideoFrameRect的 x,y坐标比
                float startX = (subTitleUnit.x / 720f) * max_w;
                float startY = (y / 1280f) * max_h;
                float startTime = (subTitleUnit.startTime) / 1000f;
                float endTime = (subTitleUnit.endTime) / 1000f;
                String path = "";
                if (!TextUtils.isEmpty(subtitleText.getTtfName())) {
                    File fontF = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache"), subtitleText.getTtfName());
                    path = fontF.getPath();

                }
                EpText epText;
                if (!subtitleText.isConfigShadowOrStroke()) {
                    epText = new EpText((int) startX, (int) startY, videoWidth >= 1080 ? subtitleText.textSize : subtitleText.textSize / 1.3f,
                            subtitleText.getColor(), path, subtitleText.getText(), new EpText.Time(startTime, endTime), subTitleUnit.isLeftCenter, subtitleText.isBold);
                } else {
                    epText = new EpText((int) startX, (int) startY, videoWidth >= 1080 ? subtitleText.textSize : subtitleText.textSize / 1.3f,
                            subtitleText.getColor(), path, subtitleText.getText(),
                            subtitleText.strokeColor, subtitleText.getStrokeFFmpegColorAlpha(), subtitleText.strokeWidth / 3.5f,
                            (int) subtitleText.shadowDx, (int) subtitleText.shadowDy,
                            subtitleText.shadowColor, subtitleText.getShadowColorFFmpegColorAlpha(), new EpText.Time(startTime, endTime), subTitleUnit.isLeftCenter, subtitleText.isBold);
                }
                FFmpegManage.getInstance().addText(epText);

            }
            // The job runs only when at least one item exists; startVideoGenerate only calls this
            // method with a non-empty manager, so the chain always continues or fails from here.
            final File file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "videos"), "generate_subtitle.mp4");
            file.delete();
            FFmpegManage.getInstance().execute( file.getPath(), new AppResultCallback<Boolean>() {
                @Override
                public void onSuccess(String outPath) {
                    Log.i(TAG, "resumeSubtitle：onSuccess>");
                    startVideoGenerate(file.getPath());
                }

                @Override
                public void onProgress(int percent) {
                    Log.i(TAG, "resumeSubtitle：onProgress>" + percent);
                    if (mOnGenerateProgressListener != null) {
                        mOnGenerateProgressListener.onProgress(percent);
                    }
                }

                @Override
                public void onError(String err) {
                    if (mOnGenerateProgressListener != null) {
                        mOnGenerateProgressListener.generateFailer(GENERATE_SUBTITLE_TYPE, err);
                    }
                    Log.i(TAG, "resumeSubtitle：onError>");
                }
            });


        }
    }

    /**
     * 处理字幕（通过 srt 字幕文件）
     */
    private void resumeSubtitle2(TCBubbleViewInfoManager subtitileViewInfoManager, String videoPath) {
        // Alternative subtitle path: writes all bubble items to srt/ed.srt and burns that file in
        // with one style, instead of queuing drawn text items.
        File srtFile = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "srt"), "ed.srt");
        srtFile.delete();
        SubTitleUnit subTitleUnit = null;
        FileOutputStream out = null;
        OutputStreamWriter outw = null;
        BufferedWriter bw = null;
        try {
            srtFile.createNewFile();
            out = new FileOutputStream(srtFile);
            outw = new OutputStreamWriter(out);
            bw = new BufferedWriter(outw);

        } catch (Exception e) {

        }

        // After this loop subTitleUnit holds the last item, and its font, size and stroke or
        // shadow setting become the style of the whole burned-in file.
        if (subtitileViewInfoManager.size() > 0) {
            for (int i = 0; i < subtitileViewInfoManager.size(); i++) {
                try {
                    subTitleUnit = subtitileViewInfoManager.get(i);
                    SubtitleText subtitleText = subTitleUnit.subtitleText; // 字幕属性
                    float startTime = (subTitleUnit.startTime); //毫秒
                    float endTime = (subTitleUnit.endTime); //毫秒
                    // Each SRT entry is a 1-based index line, a "start --> end" line formatted
                    // from the millisecond times, and the text wrapped in a font tag carrying its
                    // colour; an IOException on one entry moves on to the next.
                    bw.write((i + 1) + "");
                    bw.newLine();
                    bw.write(StringUtils.subtitleFormatDuration((int) startTime) + " --> " + StringUtils.subtitleFormatDuration((int) endTime));
                    bw.newLine();
                    bw.write("<font color="+ColorUtils.intToColorString(subtitleText.getColor())+">"+subtitleText.text + "</font>");
                    // A blank line separates entries; none is written after the last one.
                    if (i != subtitileViewInfoManager.size() - 1) {
                        bw.newLine();
                        bw.newLine();
                    }
                } catch (IOException e) {
                }
            }
            try {
                bw.flush();
                bw.close();
                outw.flush();
                outw.close();
                out.flush();
                out.close();
            } catch (Exception e) {

            }
            // Reuses the same output name as resumeSubtitle, so whichever subtitle method ran last
            // owns videos/generate_subtitle.mp4.
            final File file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "videos"), "generate_subtitle.mp4");
            file.delete();
            int y = (int) subTitleUnit.y;
            // Both possible font copies are removed first so the fonts directory holds only the
            // font copied next, named ttfOut with the source font's extension.
            new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "fonts"), "ttfOut.ttf").delete();
            new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "fonts"), "ttfOut.otf").delete();
            File fontF = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "fonts"), "ttfOut." + FileUtils.parseFormat(subTitleUnit.subtitleText.getTtfName()));
            File file1 = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache"), subTitleUnit.subtitleText.getTtfName());
            if (file1.exists()) {
                FileUtils.copy(file1.getPath(), fontF.getPath());
            }
            // The fixed name mapping and the fonts directory are registered with FFmpegManage
            // before the subtitle job so the copied font can be resolved when burning in the SRT
            // file.
            Map<String, String> fontMap = new HashMap<>();
            fontMap.put("MyFontName", "DoppioOne");
            FFmpegManage.getInstance().setFontDirectory(BaseApplication.getApp(), FileUtils.getCacheFilesDir(BaseApplication.getApp(), "fonts"), fontMap);
            if (!subTitleUnit.subtitleText.isConfigShadowOrStroke()) {
                // The size passed is the last item's text size divided by 4.5, e.g. 45 becomes 10.
                FFmpegManage.getInstance().addSubtitle(videoPath, srtFile.getPath(),
                        subTitleUnit.subtitleText.textSize / 4.5f, subTitleUnit.subtitleText.isBold, file.getPath(), new AppResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(String outPath) {
                                Log.i(TAG, "resumeSubtitle：onSuccess>");
                                startVideoGenerate(file.getPath());
                            }

                            @Override
                            public void onProgress(int percent) {
                                Log.i(TAG, "resumeSubtitle：onProgress>" + percent);
                                if (mOnGenerateProgressListener != null) {
                                    mOnGenerateProgressListener.onProgress(percent);
                                }
                            }

                            @Override
                            public void onError(String err) {
                                if (mOnGenerateProgressListener != null) {
                                    mOnGenerateProgressListener.generateFailer(GENERATE_SUBTITLE_TYPE, err);
                                }
                                Log.i(TAG, "resumeSubtitle：onError>");
                            }
                        });
            }
        }

    }

    /**
     * 获取添加文字的drawertext 滤镜命令的字符串
     *
     * @param textBean ：文字bean
     * @param x：文字左上角的X坐标
     * @param y：文字左上角的y坐标
     * @param start    ：文字开始显示的秒数
     * @param end      ：文字结束显示的秒数
     * @return 滤镜命令的字符串
     */
    public String getFilterString(SubtitleText textBean, int x, int y, int start, int end) {
        // 字体文件路径
        File fontF = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache"), textBean.getTtfName());
        // Builds one FFmpeg drawtext filter string for a text item: font file from the cache
        // directory, text, top-left x and y, font colour and half the stored text size, e.g. size
        // 40 gives fontsize=20.
        StringBuffer stringBuffer = new StringBuffer();

        // 1.设置字体文件路径
        stringBuffer.append("drawtext=fontfile='" + fontF.getPath() + "':");
        // 2.设置第一个水印文字
        stringBuffer.append("text='" + textBean.getText() + "':x=" + x + ":y=" + y + ":fontcolor=" + textBean.getColor() + ":fontsize=" + textBean.getTextSize() / 2 + ":" + "");
        // 3.设置水印背景
        if (textBean.isConfigShadowOrStroke()) {
            // A background box with the stroke colour and width, plus shadow offsets and colour,
            // is appended only when stroke or shadow is configured.
            stringBuffer.append("box=1:boxcolor=" + textBean.getStrokeColor() + ":boxborderw=" + textBean.getStrokeWidth() + "" + ":shadowx=" +
                    textBean.getShadowDx() + ":shadowy=" + textBean.getShadowDy() + ":shadowcolor=" + textBean.getShadowColor() + ":");
        }

        // 4.设置水印出现时间
        String filterString = "enable=between(t\\," + start + "\\," + end + ")";
        // Commas are escaped as backslash-comma because a bare comma separates filters in an
        // FFmpeg filter graph; start 2 and end 5 give enable=between(t\,2\,5).
        stringBuffer.append(filterString);

        return stringBuffer.toString();
    }


    /**
     * 开始编辑合成总入口
     */
    private void startVideoGenerate(String inputPath) {
        // Stage dispatcher, entered once from startGenerate and again from every successful stage
        // with that stage's output file as inputPath.
        List<GlFilterPeriod> filterConfigList = VideoEditorManage.getInstance().getProcessParams().getFilterConfigList();
        List<GlFilterPeriod> staticFilterConfigList = VideoEditorManage.getInstance().getProcessParams().getStaticFilterConfigList();
        // Each branch records its marker before doing any work, so the next entry, whether from a
        // finished stage or a direct recursion, moves on to the following stage.
        if (!mGenerateList.contains(GENERATE_FILTER_TYPE)) {
            mGenerateList.add(GENERATE_FILTER_TYPE);
            // Dynamic filter periods take precedence; the static list is used only when the
            // dynamic one is empty, so at most one of the two is rendered.
            if (filterConfigList.size() > 0) {
                if (mOnGenerateProgressListener != null) {
                    mOnGenerateProgressListener.switch_generate(GENERATE_FILTER_TYPE);
                }
                resumeFilter(filterConfigList, inputPath);
            } else if (staticFilterConfigList.size() > 0) {
                if (mOnGenerateProgressListener != null) {
                    mOnGenerateProgressListener.switch_generate(GENERATE_FILTER_TYPE);
                }
                resumeFilter(staticFilterConfigList, inputPath);

            } else {
                // Nothing to render in this stage, so the same input goes straight to the next
                // stage.
                startVideoGenerate(inputPath);
            }

        } else if (!mGenerateList.contains(GENERATE_MUSIC_TYPE)) {
            mGenerateList.add(GENERATE_MUSIC_TYPE);
            DraftEditer draftEditer = DraftEditer.getInstance();
            List<MusicInfo> musicInfoList = draftEditer.getMusicInfoList();
            if (musicInfoList.size() > 0) {
                if (mOnGenerateProgressListener != null) {
                    mOnGenerateProgressListener.switch_generate(GENERATE_MUSIC_TYPE);
                }
                resumeMusic(draftEditer, inputPath);
            } else {
                startVideoGenerate(inputPath);
            }

        } else if (!mGenerateList.contains(GENERATE_PASTER_TYPE)) {
            mGenerateList.add(GENERATE_PASTER_TYPE);
            // No switch_generate call is made here because resumePaster reports either paster or
            // paster_text itself, depending on whether texts are folded into its job.
            List<TXPaster> pasterList = TCPasterViewInfoManager.getInstance().getTXPasterList();
            if (pasterList.size() > 0) {
                resumePaster(pasterList, inputPath);

            } else {
                startVideoGenerate(inputPath);
            }

        } else if (!mGenerateList.contains(GENERATE_TEXT_TYPE)) {
            // Reached only when the paster stage did not already mark text as done by merging the
            // texts into its own job.
            mGenerateList.add(GENERATE_TEXT_TYPE);
            TCTextViewInfoManager textViewInfoManager = TCTextViewInfoManager.getInstance();
            if (textViewInfoManager.size() > 0) {
                if (mOnGenerateProgressListener != null) {
                    mOnGenerateProgressListener.switch_generate(GENERATE_TEXT_TYPE);
                }
                resumeText(textViewInfoManager, inputPath, false);

            } else {
                startVideoGenerate(inputPath);
            }

        } else if (!mGenerateList.contains(GENERATE_SUBTITLE_TYPE)) {
            mGenerateList.add(GENERATE_SUBTITLE_TYPE);
            TCBubbleViewInfoManager subtitileViewInfoManager = TCBubbleViewInfoManager.getInstance();
            if (subtitileViewInfoManager.size() > 0) {
                if (mOnGenerateProgressListener != null) {
                    mOnGenerateProgressListener.switch_generate(GENERATE_SUBTITLE_TYPE);
                }
                resumeSubtitle(subtitileViewInfoManager, inputPath);

            } else {
                startVideoGenerate(inputPath);
            }

        } else {
            // All stages are marked: the latest file is copied to the system videos directory
            // under the current time in milliseconds plus .mp4, and that copy's path is reported
            // as the result.
            final File destFile = new File(FileUtils.getSystemDir("videos"), System.currentTimeMillis() + ".mp4");
            FileUtils.copy(inputPath, destFile.getPath());
            if (mOnGenerateProgressListener != null) {
                mOnGenerateProgressListener.generateSuccess(destFile.getPath());
            }
            Log.i(TAG, "完成编辑>");
        }

    }

    public void startGenerate() {
        // Clearing the markers makes every run start again at the filter stage.
        mGenerateList.clear();
        inputPath = VideoEditorManage.getInstance().getProcessParams().getOriginalVideoPath(); // 合成视频路径
        // 获取视频的width/height,判断是否旋转
        PLMediaFile plMediaFile = new PLMediaFile(inputPath);
        // Container dimensions are read first and then checked against a decoded frame, since the
        // two can disagree on orientation.
        videoWidth = plMediaFile.getVideoWidth();
        videoHeight = plMediaFile.getVideoHeight();
        // 视频方向是否正确
        Bitmap bitmap = BitmapUtil.getVideoFrame(inputPath, 1000);
        // If the frame at time 1000 is portrait while the metadata is landscape, width and height
        // are swapped, e.g. metadata 1920x1080 with a 1080x1920 frame gives videoWidth 1080 and
        // videoHeight 1920.
        if (bitmap.getWidth() < bitmap.getHeight() && videoWidth > videoHeight) {
            videoWidth = plMediaFile.getVideoHeight();
            videoHeight = plMediaFile.getVideoWidth();
            Log.i(TAG, "视频方向不对>" + plMediaFile.getVideoWidth() + " 高>" + plMediaFile.getVideoHeight());

        }
        // The frame is needed only for its size and is recycled before the chain starts.
        bitmap.recycle();
        startVideoGenerate(inputPath);
    }

    /**
     * 处理贴画
     */
    private void resumePaster(List<TXPaster> pasterList, String videoPath) {
        // Queues each sticker as a timed image on the loaded input and, when texts exist, adds
        // them to the same FFmpeg job, so one pass renders both.
        float max_w = videoWidth;
        float max_h = videoHeight;
        FFmpegManage.getInstance().loadUrlPath(videoPath);
        File file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "videos"), "generate_paster.mp4");
        for (int i = 0; i < pasterList.size(); i++) {
            TXPaster txPaster = pasterList.get(i);
            Bitmap image = txPaster.pasterImage;
            TXRect txRect = txPaster.frame;
            float y = txRect.y;
            // x is kept as a fraction of the 720-wide editor space and multiplied by the video
            // width when the draw item is built.
            float x = (txRect.x / 720f); //显示View的像素点和VideoFrameRect的 x,y坐标比
            // Stickers are resized by video width over 720, e.g. a 1080-wide video gives 1.5, so a
            // 100x80 image becomes 150x120.
            float scal = max_w / 720f;
            Bitmap resizeBitmap = BitmapUtil.resizeImage(image, image.getWidth() * scal, image.getHeight() * scal);
            // Each resized image is saved as cache/paster<i>.png; the draw item refers to that
            // file by path, not to the bitmap.
            File file2 = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache"), "paster" + i + ".png");
            file2.delete();
            BitmapUtil.saveBitmap(resizeBitmap, file2.getPath(), Bitmap.CompressFormat.PNG);
            float startTime = (txPaster.startTime) / 1000f;
            float endTime = (txPaster.endTime) / 1000f;
            // y is scaled through the 1280-high editor space like the text items, and the resized
            // bitmap's size is the drawn size; times are converted from milliseconds to seconds.
            EpDraw epDraw = new EpDraw(file2.getPath(), (int) (x * max_w), (int) ((y / 1280f) * max_h), resizeBitmap.getWidth(), resizeBitmap.getHeight(), false,
                    startTime,
                    endTime);
            FFmpegManage.getInstance().addDraw( epDraw);
            // The resized bitmap is recycled only after its PNG is written and its size read,
            // since the draw item uses the saved file.
            if (resizeBitmap != null && !resizeBitmap.isRecycled()) {
                resizeBitmap.recycle();
            }
        }

        // With texts present, the output becomes videos/generate_total.mp4 and the text marker is
        // added, so startVideoGenerate will skip the separate text stage.
        TCTextViewInfoManager textViewInfoManager = TCTextViewInfoManager.getInstance();
        if (textViewInfoManager.size() > 0) {
            if (mOnGenerateProgressListener != null) {
                mOnGenerateProgressListener.switch_generate(GENERATE_PASTER_TEXT_TYPE);
            }
            file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "videos"), "generate_total.mp4");
            mGenerateList.add(GENERATE_TEXT_TYPE);
            resumeText(textViewInfoManager, videoPath, true);

        } else {

            if (mOnGenerateProgressListener != null) {
                mOnGenerateProgressListener.switch_generate(GENERATE_PASTER_TYPE);
            }
        }
        final String filePath = file.getPath();

        // Runs the combined job; on success the chain continues from the paster or combined file,
        // and any error is reported with the paster type even when texts were included.
        FFmpegManage.getInstance().execute( filePath, new AppResultCallback<Boolean>() {
            @Override
            public void onSuccess(String outPath) {
                Log.i(TAG, "resumePaster：onSuccess>");
                startVideoGenerate(filePath);
            }

            @Override
            public void onProgress(int percent) {
                if (mOnGenerateProgressListener != null) {
                    mOnGenerateProgressListener.onProgress(percent);
                }
            }

            @Override
            public void onError(String err) {
                Log.i(TAG, "resumePaster：onError>");
                if (mOnGenerateProgressListener != null) {
                    mOnGenerateProgressListener.generateFailer(GENERATE_PASTER_TYPE, err);
                }
            }
        });


    }

    /**
     * 处理音乐
     */
    private void resumeMusic(DraftEditer draftEditer, final String videoPath) {
        // Mixes every background music track into the video's audio with FFmpeg and writes
        // videos/generate_music.mp4.
        final File file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "videos"), "generate_music.mp4");
        file.delete();
        List<MusicInfo> bgmList = draftEditer.getMusicInfoList();
        StringBuilder bgmInput = new StringBuilder();
        StringBuilder bgmFilter = new StringBuilder();
        StringBuilder param = new StringBuilder();
        // Builds three command pieces in step: one input per track, one delay-and-volume filter
        // per track, and the list of the resulting labels.
        for (int i = 0; i < bgmList.size(); i++) {
            MusicInfo musicTrackInfo = bgmList.get(i);
            long musicStartTime = musicTrackInfo.startTime;  //毫秒
            long musicEndTime = musicTrackInfo.endTime;  //毫秒
            float start_t = musicStartTime / 1000f;
            float duration_t;  //默认不循环
            // The play length is the track's timeline span capped at the track's own length, so a
            // track never loops; e.g. start 2000, end 12000 and an 8000 ms track give 8 seconds
            // instead of 10.
            duration_t = (musicEndTime / 1000f) - start_t;
            if (duration_t > musicTrackInfo.duration / 1000f) {
                duration_t = musicTrackInfo.duration / 1000f;
            }
            Log.i(TAG, "audioToVideo：开始位置>" + start_t + "持续时间>" + duration_t);
            // Each track is read from its own beginning for that play length.
            bgmInput.append(" -ss " + 0 + " -t " + duration_t + " -i " + musicTrackInfo.path);
            // Tracks are input indexes 1 and up because index 0 is the video; adelay gets the
            // timeline start in milliseconds for both channels, e.g. the first track starting at
            // 2000 gives [1]adelay=2000|2000,volume=...[a1].
            bgmFilter.append(";[" + (i + 1) + "]adelay=" + musicStartTime + "|" + musicStartTime + "," + "volume=" + musicTrackInfo.bgmVolume + "[a" + (i + 1) + "]");
            param.append("[a" + (i + 1) + "]");

        }
        // The input count passed, given twice, is the number of tracks plus one for the video's
        // own audio, e.g. 3 for two tracks; the video's volume is passed separately.
        FFmpegManage.getInstance().audioToVideo(videoPath, bgmInput.toString(),draftEditer.getVideoVolume(),
                bgmFilter.toString(), param.toString(), bgmList.size() + 1, bgmList.size() + 1, file.getPath(), new AppResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(String outPath) {
                        Log.i(TAG, "resumeMusic：onSuccess>");
                        startVideoGenerate(file.getPath());
                    }

                    @Override
                    public void onProgress(int percent) {
                        if (mOnGenerateProgressListener != null) {
                            mOnGenerateProgressListener.onProgress(percent);
                        }
                    }

                    @Override
                    public void onError(String err) {
                        if (mOnGenerateProgressListener != null) {
                            mOnGenerateProgressListener.generateFailer(GENERATE_MUSIC_TYPE, err);
                        }
                        Log.i(TAG, "resumeMusic：onError>");
                    }
                });
    }

    /**
     * Callbacks for the whole chain: switch_generate marks the start of a stage that has work,
     * onProgress restarts from zero for each such stage, generateFailer names the stage that
     * failed and ends the chain, and generateSuccess gives the final copied file.
     */
    public interface OnGenerateProgressListener {
        public void generateFailer(String type, String msg);

        public void generateSuccess(String srcPath);

        public void onProgress(int percent);

        public void switch_generate(String type);

    }

}
