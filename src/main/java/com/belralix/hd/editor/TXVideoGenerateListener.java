/*
 * Callback contract that reports generation progress and the output path.
 */
package com.belralix.hd.editor;

public interface TXVideoGenerateListener {

    void onGenerateComplete(String outputPath);

    // 视频处理进度
    void onGenerateProgress(float progress);
}
