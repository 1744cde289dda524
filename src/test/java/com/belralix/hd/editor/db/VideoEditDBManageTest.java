/*
 * Checks what the edit database returns for one type: results newest first, grouped one section
 * per day, and deleting one by file id. Before each test the manager's singleton is cleared. The
 * insert helper saves through the manager, then rewrites create_time straight in the SQLite file,
 * so each test sets when a result was saved.
 */
package com.belralix.hd.editor.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.belralix.hd.editor.model.VideoEdit;
import com.belralix.hd.editor.model.VideoEditItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The edit database the works lists read: one type at a time, newest first, a section per day. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditDBManageTest {

    @Before
    public void freshDatabase() {
        // Without this, getDBManage would hand back the instance an earlier test built instead of
        // making a new one.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
    }

    private static void insert(String fileId, int type, long savedAt) {
        VideoEdit edit = new VideoEdit();
        edit.setFileId(fileId);
        edit.setPath("/videos/" + fileId + ".mp4");
        VideoEditDBManage.getDBManage().insertEditVideo(edit, type);
        // Same file the manager writes; the update matches on file_id, so each fileId passed in
        // must be unique.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("video_edit.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues time = new ContentValues();
        time.put("create_time", savedAt);
        db.update("video_edit", time, "file_id = ?", new String[]{fileId});
        db.close();
    }

    @Test
    public void resultsComeByTypeNewestFirstInOneSectionPerDay() {
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        // "old" three days back gets its own section; "gif" is type 9, so queryVideoList(7) skips
        // it.
        insert("old", 7, now - 3 * day);
        insert("morning", 7, now - 60_000);
        insert("gif", 9, now);
        insert("noon", 7, now);

        List<VideoEditItem<VideoEdit>> sections = VideoEditDBManage.getDBManage().queryVideoList(7);
        // Today's section (noon, then morning a minute older) comes before the one three days
        // back.
        assertEquals(2, sections.size());
        assertEquals(2, sections.get(0).getChildFileSize());
        assertEquals("noon", sections.get(0).getRecordScreenList().get(0).getFileId());
        assertEquals("morning", sections.get(0).getRecordScreenList().get(1).getFileId());
        assertEquals("old", sections.get(1).getRecordScreenList().get(0).getFileId());

        VideoEditDBManage.getDBManage().delete("morning");
        sections = VideoEditDBManage.getDBManage().queryVideoList(7);
        assertEquals(1, sections.get(0).getChildFileSize());
        // Deleting "morning" leaves the type-9 row, so that type still makes one section.
        assertEquals(1, VideoEditDBManage.getDBManage().queryVideoList(9).size());
    }
}
