package com.belralix.hd.editor.paster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * The editor's stickers, drawn in code: emoji, and words on a coloured badge.
 */
public class PasterBitmaps {
    public static final String[] STICKERS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDC4D", "\uD83C\uDF89",
            "\uD83D\uDD25", "\u2764\uFE0F", "\u2B50",
            "赞", "哈哈", "生日快乐", "WOW"};
    /** The first EMOJI_COUNT stickers are emoji, the rest words. */
    private static final int EMOJI_COUNT = 8;
    private static final int[] BADGE_COLORS = {0xFFFF5A5F, 0xFFFFB400, 0xFF2D7FF9, 0xFF00A699};

    private PasterBitmaps() {
    }

    /**
     * The sticker as a picture sizePx wide (emoji: square; badges: as tall as the word needs).
     */
    public static Bitmap make(int index, int sizePx) {
        String sticker = STICKERS[index];
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (index < EMOJI_COUNT) {
            Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            paint.setTextSize(sizePx * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(sticker, sizePx / 2f, sizePx / 2f - (fm.ascent + fm.descent) / 2, paint);
            return bitmap;
        }
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(sizePx);
        float textWidth = paint.measureText(sticker);
        // The word is sized so that it and its padding fill the width, short words no taller than
        // half of it.
        float textSize = Math.min(sizePx * sizePx / (textWidth * 1.4f), sizePx * 0.45f);
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = Math.max(1, (int) ((fm.descent - fm.ascent) * 1.6f));
        Bitmap bitmap = Bitmap.createBitmap(sizePx, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint badge = new Paint(Paint.ANTI_ALIAS_FLAG);
        badge.setColor(BADGE_COLORS[index % BADGE_COLORS.length]);
        canvas.drawRoundRect(new RectF(0, 0, sizePx, height), height / 2f, height / 2f, badge);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(sticker, sizePx / 2f, height / 2f - (fm.ascent + fm.descent) / 2, paint);
        return bitmap;
    }
}
