/*
 * Lists the entry names of a directory whose path arrives in the launching intent under PATH_KEY,
 * and shows that path above the list.
 */
package com.telnelia.view.impl.settings;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnelia.files.browser.listeners.PathClickListener;
import com.telnelia.view.SearchMenuActivity;

import java.io.File;
import java.util.ArrayList;

public class SDCardSearchMenuActivity extends SearchMenuActivity {
    public static final String PATH_KEY = "path";
    private String path = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // path is set only in getItemNames, so this text and the click listener's path are null
        // until that method has run.
        textView.setText(path);
        headerLayout.addView(textView, 0);
    }

    @Override
    protected final ArrayList<String> getItemNames() {
        // An unreadable or empty directory yields an empty list. Names come in listFiles order,
        // which is not sorted.
        path = getIntent().getExtras().getString(PATH_KEY);

        ArrayList<String> items = new ArrayList<>();
        File f = new File(path);

        // listFiles() is null when the path is not a readable directory
        File file[] = f.listFiles();

        if (file != null && file.length > 0) {
            for (File aFile : file) {
                items.add(aFile.getName());
            }
        }
        return items;
    }

    @Override
    protected final AdapterView.OnItemClickListener createItemClickListener() {
        return (new PathClickListener(this, path));
    }

    @Override
    protected final int getHeaderId() {
        return 0;
    }
}
