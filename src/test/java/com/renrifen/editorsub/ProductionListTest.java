/*
 * Checks the works tab's lists of saved results. Before each test the database manager singleton
 * is cleared and a MainActivity is opened on the works tab; saved writes a small file and a
 * matching database entry under a type, and open taps a menu row, checks which screen it starts
 * and builds it. Lists are laid out by hand so their rows exist, and pullToRefresh calls the
 * refresh listener directly so a list reloads from the database. The expected counts show that a
 * list with results has one more row than its entries and is empty when it has none.
 */
package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralix.hd.editor.db.VideoEditDBManage;
import com.belralix.hd.editor.model.VideoEdit;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrifen.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** The works tab's lists of saved results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProductionListTest {
    /**
     * Created fresh for each test by openWorksTab; open starts every list screen from it.
     */
    private MainActivity main;

    @Before
    public void openWorksTab() {
        // Clearing the static manager keeps entries from earlier tests out of these counts.
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "sDBManage", null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.menuZiZuo);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes 1024 zero bytes and saves an entry whose file id is the name, with a duration of
     * 2000; the database's delete later takes that same name.
     */
    private static File saved(String name, int type) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("videos"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        VideoEdit edit = new VideoEdit();
        edit.setFileId(name);
        edit.setPath(file.getPath());
        edit.setDuration(2000);
        VideoEditDBManage.getDBManage().insertEditVideo(edit, type);
        return file;
    }

    private <T extends Activity> T open(int menu, Class<T> screen) {
        main.findViewById(menu).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out; 720x1200 leaves room
     * for every row these tests read with getChildAt.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list;
    }

    /**
     * Calls the SwipeRefreshLayout's private mListener, the listener a real swipe would fire,
     * instead of simulating the gesture.
     */
    private static void pullToRefresh(Activity screen) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(
                screen.findViewById(R.id.mSwipeRefreshLayout), "mListener")).onRefresh();
    }

    @Test
    public void theListShowsTheResultsAndDeleteRemovesRowEntryAndFile() throws Exception {
        File first = saved("first.mp4", 7);
        File second = saved("second.mp4", 7);
        saved("other.mp4", 1);

        ProductionListActivity list = open(R.id.linearMenu8, ProductionListActivity.class);
        RecyclerView items = laidOut(list.findViewById(R.id.mListView));
        // Two entries of type 7 give three rows; the type 1 entry is not listed here.
        assertEquals(3, items.getAdapter().getItemCount());

        // Row 1 is the first result row, after the extra one counted above.
        items.getChildAt(1).findViewById(R.id.imageMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, items.getAdapter().getItemCount());
        // Exactly one of the two files is gone; which one depends on row order, so the test asks
        // only that one remains.
        assertTrue(first.exists() != second.exists());
        // The entries of a type come back grouped, and the group left for type 7 holds one entry
        // whose file still exists.
        VideoEdit kept = VideoEditDBManage.getDBManage().queryVideoList(7).get(0).getRecordScreenList().get(0);
        assertTrue(new File(kept.getPath()).exists());
        assertEquals(1, VideoEditDBManage.getDBManage().queryVideoList(7).get(0).getRecordScreenList().size());

        saved("third.mp4", 7);
        // A refresh alone, without reopening the screen, must show the entry saved afterwards.
        pullToRefresh(list);
        assertEquals(3, items.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyTypeShowsTheHintAndGifsHaveTheirOwnList() throws Exception {
        ProductionListActivity empty = open(R.id.linearMenu3, ProductionListActivity.class);
        // Type 3 has no saved entries, so the empty hint shows.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.mEmptyLayout).getVisibility());

        saved("moving.gif", 9);
        GifListActivity gifs = open(R.id.linearMenu9, GifListActivity.class);
        // The GIF list follows the same rule: one entry of type 9 gives two rows.
        assertEquals(2, laidOut(gifs.findViewById(R.id.mListView)).getAdapter().getItemCount());
    }

    @Test
    public void aRefreshAfterEveryResultWentEmptiesTheListAndANewResultHidesTheHint() throws Exception {
        saved("gone.mp4", 7);
        saved("gone.gif", 9);
        Activity[] screens = {open(R.id.linearMenu8, ProductionListActivity.class),
                open(R.id.linearMenu9, GifListActivity.class)};
        // Only the database entries are removed, by file id; the files stay on disk, yet the
        // refreshed lists must still come out empty.
        VideoEditDBManage.getDBManage().delete("gone.mp4");
        VideoEditDBManage.getDBManage().delete("gone.gif");
        for (Activity screen : screens) {
            pullToRefresh(screen);
            assertEquals(0, laidOut(screen.findViewById(R.id.mListView)).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.mEmptyLayout).getVisibility());
        }
        saved("new.mp4", 7);
        saved("new.gif", 9);
        for (Activity screen : screens) {
            pullToRefresh(screen);
            assertEquals(2, laidOut(screen.findViewById(R.id.mListView)).getAdapter().getItemCount());
            // With new results the lists again have two rows each, and the hint is hidden with
            // GONE rather than left visible.
            assertEquals(View.GONE, screen.findViewById(R.id.mEmptyLayout).getVisibility());
        }
    }
}
