/*
 * Launches the app with a fresh harness and checks the first screen. It must be a FirstActivity of
 * MTCAApplication that asks for fine and coarse location together. Once those are granted and no
 * server is set, Enter must show an InfoDialogFragment with the set_ip_and_port message and start
 * no service.
 */
package com.telnelia.view.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.view.MTCAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    @Test
    public void launcherAsksForLocationThenForNetworkSettings() throws Exception {
        AppHarness harness = new AppHarness();
        Activity first = harness.launch().get();
        assertTrue(first.getApplication() instanceof MTCAApplication);
        assertTrue(first instanceof FirstActivity);
        // the first start asks for the location permissions
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(first).getLastRequestedPermission().requestedPermissions);

        // with the permissions given but no server set, Enter asks for the address and port
        harness.grantPermissions();
        first.findViewById(R.id.btn_enter).performClick();
        harness.idle();
        Fragment dialog = null;
        // Leaves the last listed fragment in dialog, which must be the info dialog.
        for (Fragment f : ((FragmentActivity) first).getSupportFragmentManager().getFragments()) {
            dialog = f;
        }
        assertTrue(dialog instanceof InfoDialogFragment);
        assertEquals(R.string.set_ip_and_port, dialog.getArguments().getInt(InfoDialogFragment.KEY_MESSAGE_ID));
        assertTrue(((DialogFragment) dialog).getDialog().isShowing());
        // null means Enter started no service.
        assertEquals(null, shadowOf(harness.app).getNextStartedService());
    }
}
