/*
 * Inflates every layout in R.layout inside a set-up FragmentActivity under the app's dark theme.
 * Layouts are found by reflection, each is tried on its own, and failures are collected so that
 * one assertion lists them all.
 */
package com.telnelia.res;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.content.res.XmlResourceParser;
import android.widget.RelativeLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import androidx.fragment.app.FragmentActivity;

import com.telnelia.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** Every layout of the app inflates under the app's theme, in a screen that can hold fragments. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // setup() takes the activity through create, start and resume before its inflater is used.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.setTheme(R.style.MTKATheme_Dark);
        LayoutInflater inflater = screen.getLayoutInflater();
        List<String> failed = new ArrayList<>();
        // Each public field of R.layout holds a layout resource ID, read by getInt(null) because
        // the fields are static.
        for (Field layout : R.layout.class.getFields()) {
            try {
                // a <merge> layout goes into the view that inflates it, as TariffSwitchLayout does
                XmlResourceParser parser = screen.getResources().getLayout(layout.getInt(null));
                // Advances to the root element so that its tag name can be read.
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                // A fresh RelativeLayout is always the parent; the view is attached only for a
                // <merge> root, which LayoutInflater cannot inflate without attaching it.
                inflater.inflate(layout.getInt(null), new RelativeLayout(inflater.getContext()), "merge".equals(parser.getName()));
            } catch (RuntimeException | LinkageError | XmlPullParserException | java.io.IOException e) {
                failed.add(layout.getName() + ": " + e);
            }
        }
        // The message lists one failure per line, as "name: exception".
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
