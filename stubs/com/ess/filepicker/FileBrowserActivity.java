/*
 * Stand-in for ess FilePicker's browser screen (not served): a plain list of the folders and
 * files of one folder of the external storage, folders first. A folder opens it, ".." goes up,
 * a file is handed back as an ArrayList<EssFile> under "extra_result_selection" with RESULT_OK.
 */
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileBrowserActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private File mRoot;
    private File mDir;
    private final List<File> mEntries = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mPathText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mPathText = new TextView(this);
        mPathText.setPadding(pad, pad, pad, pad);
        ListView listView = new ListView(this);
        layout.addView(mPathText);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tapped file is returned at once, whatever its type; this stub reads no
                // options from the starting intent, such as the library's file types or maximum
                // count.
                File file = mEntries.get(position);
                if (file.isDirectory()) {
                    show(file);
                } else {
                    ArrayList<EssFile> result = new ArrayList<>();
                    result.add(new EssFile(file.getAbsolutePath()));
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, result));
                    finish();
                }
            }
        });
        mRoot = Environment.getExternalStorageDirectory();
        show(mRoot);
    }

    private void show(File dir) {
        mDir = dir;
        mPathText.setText(dir.getAbsolutePath());
        mEntries.clear();
        mAdapter.clear();
        if (!dir.equals(mRoot) && dir.getParentFile() != null) {
            mEntries.add(dir.getParentFile());
            mAdapter.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                mEntries.add(file);
                mAdapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (!mDir.equals(mRoot) && mDir.getParentFile() != null) {
            show(mDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
