package com.renrifen.editorsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ess.filepicker.FileBrowserActivity;
import com.ess.filepicker.model.EssFile;
import com.renrifen.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The documents menu lists the documents on storage and the preview opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DocumentPreviewTest {

    private static File document(String name, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/" + name);
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1)).toFile();
    }

    /** The text the screen shows, from every text view in its window. */
    private static String shown(View view) {
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static String preview(Intent intent) {
        assertEquals(WordPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return shown(Robolectric.buildActivity(WordPreviewActivity.class, intent).setup().get()
                .getWindow().getDecorView());
    }

    @Test
    public void listedDocumentsOpenInThePreviewAndAnUnknownTypeOpensNothing() throws Exception {
        document("report.pdf", "%PDF-1.4\n%\u00e2\u00e3\n");
        File budget = document("budget.xlsx", "PK\u0003\u0004\u0014\u0000");
        WordToPdfActivity list = Robolectric.buildActivity(WordToPdfActivity.class,
                VideoHost.tapMenu(R.id.menuWorkToPdf)).setup().get();
        RecyclerView documents = list.findViewById(R.id.mEmptyRecyclerView);
        for (int i = 0; i < 50 && documents.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        documents.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        documents.layout(0, 0, 720, 900);
        assertEquals(2, documents.getAdapter().getItemCount());

        for (int i = 0; i < 2; i++) {
            View item = documents.getChildAt(i);
            String name = ((TextView) item.findViewById(R.id.textName)).getText().toString();
            item.performClick();
            String shown = preview(shadowOf(list).getNextStartedActivity());
            assertTrue(shown, shown.contains(name));
        }

        list.getRightView(0).performClick();
        Intent browse = shadowOf(list).getNextStartedActivity();
        assertEquals(FileBrowserActivity.class.getName(), browse.getComponent().getClassName());
        ArrayList<EssFile> picked = new ArrayList<>();
        picked.add(new EssFile(budget.getPath()));
        shadowOf(list).receiveResult(browse, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(FileBrowserActivity.EXTRA_RESULT_SELECTION, picked));
        assertTrue(preview(shadowOf(list).getNextStartedActivity()).contains("budget.xlsx"));

        File notes = document("notes.txt", "plain text");
        WordPreviewActivity.start(list, notes.getPath());
        assertFalse(preview(shadowOf(list).getNextStartedActivity()).contains("notes.txt"));
    }

    @Test
    public void leavingWhileTheFinishedScanWaitsEndsItWithoutACrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<WordToPdfActivity> list = Robolectric.buildActivity(WordToPdfActivity.class,
                    VideoHost.tapMenu(R.id.menuWorkToPdf)).create();
            Thread scan = null;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof WordToPdfActivity.MyThread && (scan == null || thread.getId() > scan.getId())) {
                    scan = thread;
                }
            }
            // The scan is done when it sleeps before its last message.
            while (scan.isAlive() && scan.getState() != Thread.State.TIMED_WAITING) {
                Thread.sleep(5);
            }
            list.destroy();
            scan.join(5000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
