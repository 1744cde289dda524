package com.cydadex.library.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Shows local pictures (images, GIFs, video frames) in ImageViews through Glide.
 */
public class ImageLoader {

    /**
     * Shows the file at path; a video shows its first frame, a GIF plays.
     */
    public static void displayImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path)
                .into(imageView);
    }

    /**
     * Shows the file at path as it is now, bypassing Glide's caches: for a file that is rewritten
     * under the same name.
     */
    public static void displayImageNoCache(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }
}
