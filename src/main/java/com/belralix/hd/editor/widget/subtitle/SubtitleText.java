package com.belralix.hd.editor.widget.subtitle;

import android.graphics.Color;

/**
 * What a text or subtitle looks like. Sizes are in pixels of a 1080-wide video; colours are ARGB
 * ints. The font is a file of that name in the app's "cache" files directory (where
 * BaseApplication.copyFont puts the bundled fonts); an empty name means the default font.
 */
public class SubtitleText {
    public String text = "";
    public float textSize = 48;
    public int color = Color.WHITE;
    public String ttfName = "";
    public boolean isBold = false;
    public int strokeColor = Color.BLACK;
    public float strokeWidth = 0;
    public float shadowDx = 0;
    public float shadowDy = 0;
    public int shadowColor = Color.BLACK;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTtfName() {
        return ttfName;
    }

    public void setTtfName(String ttfName) {
        this.ttfName = ttfName;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    /**
     * Stroke and shadow are set together (the editor's "描边阴影" option).
     */
    public void setShadowOrStroke(boolean on) {
        if (on) {
            strokeWidth = 7;
            shadowDx = 3;
            shadowDy = 3;
        } else {
            strokeWidth = 0;
            shadowDx = 0;
            shadowDy = 0;
        }
    }

    public boolean isConfigShadowOrStroke() {
        return strokeWidth > 0 || shadowDx != 0 || shadowDy != 0;
    }

    /**
     * The stroke colour's opacity from 0 to 1, as FFmpeg writes it after a colour ("black@0.5").
     */
    public float getStrokeFFmpegColorAlpha() {
        return Color.alpha(strokeColor) / 255f;
    }

    /**
     * The shadow colour's opacity from 0 to 1, as FFmpeg writes it after a colour.
     */
    public float getShadowColorFFmpegColorAlpha() {
        return Color.alpha(shadowColor) / 255f;
    }

    /**
     * A new SubtitleText with the same look and text.
     */
    public SubtitleText copy() {
        SubtitleText copy = new SubtitleText();
        copy.text = text;
        copy.textSize = textSize;
        copy.color = color;
        copy.ttfName = ttfName;
        copy.isBold = isBold;
        copy.strokeColor = strokeColor;
        copy.strokeWidth = strokeWidth;
        copy.shadowDx = shadowDx;
        copy.shadowDy = shadowDy;
        copy.shadowColor = shadowColor;
        return copy;
    }
}
