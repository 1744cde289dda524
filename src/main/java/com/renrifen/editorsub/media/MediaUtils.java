package com.renrifen.editorsub.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renrifen.editorsub.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's local videos from MediaStore.
 */
public class MediaUtils {

    /** How many files each callback delivers. */
    private static final int BATCH_SIZE = 30;

    public interface LocalMediaCallback {
        /**
         * One batch of files, newest first; called on a worker thread. A device without videos gets
         * one empty batch.
         */
        void onLocalMediaFileUpdate(List<MediaFile> mediaFiles);
    }

    /**
     * Lists the local videos, newest first, on a worker thread, handing them to the callback in
     * batches as they are read. type 1 is video, the only kind of media this app lists.
     */
    public static void getLocalMedia(final Context context, final int type, final LocalMediaCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                readLocalVideos(context, callback);
            }
        }, "local-media").start();
    }

    private static void readLocalVideos(Context context, LocalMediaCallback callback) {
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        List<MediaFile> batch = new ArrayList<>();
        boolean delivered = false;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    batch.add(new MediaFile(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
                    if (batch.size() == BATCH_SIZE) {
                        callback.onLocalMediaFileUpdate(batch);
                        delivered = true;
                        batch = new ArrayList<>();
                    }
                }
            } finally {
                cursor.close();
            }
        }
        if (!batch.isEmpty() || !delivered) {
            callback.onLocalMediaFileUpdate(batch);
        }
    }
}
