package com.belralix.hd.editor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belralix.hd.editor.model.VideoEdit;
import com.belralix.hd.editor.model.VideoEditItem;
import com.cydadex.library.application.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The edit database: every saved result with its type and the time it was saved. The works lists
 * read it back one type at a time, newest first, in one section per day.
 */
public class VideoEditDBManage {

    private static final String DB_NAME = "video_edit.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE = "video_edit";
    private static final String COLUMN_FILE_ID = "file_id";
    private static final String COLUMN_PATH = "path";
    private static final String COLUMN_DURATION = "duration";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_CREATE_TIME = "create_time";

    private static VideoEditDBManage sDBManage;

    private final VideoEditDBHelper mDBHelper;

    private VideoEditDBManage(Context context) {
        mDBHelper = new VideoEditDBHelper(context);
    }

    public static synchronized VideoEditDBManage getDBManage() {
        if (sDBManage == null) {
            sDBManage = new VideoEditDBManage(BaseApplication.getApp());
        }
        return sDBManage;
    }

    /**
     * Saves one result under the given VideoEditType, stamped with the current time.
     */
    public void insertEditVideo(VideoEdit videoEdit, int videoType) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_FILE_ID, videoEdit.getFileId());
        values.put(COLUMN_PATH, videoEdit.getPath());
        values.put(COLUMN_DURATION, videoEdit.getDuration());
        values.put(COLUMN_TYPE, videoType);
        values.put(COLUMN_CREATE_TIME, System.currentTimeMillis());
        mDBHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The results of one type, newest first, in one section per day saved (title yyyy-MM-dd).
     */
    public List<VideoEditItem<VideoEdit>> queryVideoList(int videoType) {
        List<VideoEditItem<VideoEdit>> sections = new ArrayList<>();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Cursor cursor = mDBHelper.getReadableDatabase().query(TABLE,
                new String[]{COLUMN_FILE_ID, COLUMN_PATH, COLUMN_DURATION, COLUMN_CREATE_TIME},
                COLUMN_TYPE + " = ?", new String[]{String.valueOf(videoType)},
                null, null, COLUMN_CREATE_TIME + " DESC");
        try {
            VideoEditItem<VideoEdit> section = null;
            while (cursor.moveToNext()) {
                VideoEdit videoEdit = new VideoEdit();
                videoEdit.setFileId(cursor.getString(0));
                videoEdit.setPath(cursor.getString(1));
                videoEdit.setDuration(cursor.getInt(2));
                String day = dayFormat.format(new Date(cursor.getLong(3)));
                if (section == null || !day.equals(section.getTitle())) {
                    section = new VideoEditItem<>();
                    section.setTitle(day);
                    sections.add(section);
                }
                section.getRecordScreenList().add(videoEdit);
                section.setChildFileSize(section.getRecordScreenList().size());
            }
        } finally {
            cursor.close();
        }
        return sections;
    }

    /**
     * Removes the row of the result with this fileId.
     */
    public void delete(String fileId) {
        mDBHelper.getWritableDatabase().delete(TABLE, COLUMN_FILE_ID + " = ?", new String[]{fileId});
    }

    private static class VideoEditDBHelper extends SQLiteOpenHelper {

        VideoEditDBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_FILE_ID + " TEXT, "
                    + COLUMN_PATH + " TEXT, "
                    + COLUMN_DURATION + " INTEGER, "
                    + COLUMN_TYPE + " INTEGER, "
                    + COLUMN_CREATE_TIME + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
