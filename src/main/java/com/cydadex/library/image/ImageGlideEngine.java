/*
 * Implements PictureSelector's ImageEngine with Glide. Each load method first checks the context
 * with ActivityCompatHelper.assertValidRequest and returns without loading when the check fails,
 * then starts a Glide request bound to that context. Album covers load as bitmaps sized to 180×180
 * and grid cells at 200×200, both center-cropped with the picker's placeholder. Plain loads use
 * the image's own size or the given bounds. pauseRequests and resumeRequests hand over to Glide's
 * request manager for the context.
 */
package com.cydadex.library.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image engine over Glide: how the picker draws previews, album covers and grid
 * thumbnails.
 */
public class ImageGlideEngine implements ImageEngine {
    private static ImageGlideEngine instance;

    private ImageGlideEngine() {
    }

    /**
     * A single lazily made instance serves every caller; the engine keeps no per-call state.
     */
    public static ImageGlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new ImageGlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // When the context fails the check, no Glide request is started for it.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override limits the decoded size to maxWidth × maxHeight pixels.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // asBitmap decodes a still image, so an animated cover shows a single frame.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
