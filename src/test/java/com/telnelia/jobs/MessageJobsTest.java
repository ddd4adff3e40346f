/*
 * Tests of dispatcher messages for driver 101, who is logged in by start and stopped by stop
 * around every test. The tests cover a message pushed by h.dispatch popping up and being marked
 * read, a ShowOrder message opening its order, the messages list opening a message, the
 * communication menu requesting a call and then dialling, and a message written to call sign 101
 * coming back to this same driver. popUp waits for the pop-up and its text. unread reads the side
 * menu's counter.
 */
package com.telnelia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.ui.activities.MessageActivity;
import com.telnelia.ui.activities.MessagesListActivity;
import com.telnelia.ui.fragments.ViewOrderFragment;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.MessageCommunicationMenuActivity;
import com.telnelia.view.impl.SendMessageActivity;
import com.telnelia.view.optionsmenu.AbstractMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs F20-F23: the message pop-up, the messages list, the dispatcher menu and writing a message. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private AppHarness h;

    @Before
    public void start() throws Exception {
        h = Jobs.loggedIn("stubs/standin/dispatch-data.json");
    }

    @After
    public void stop() throws Exception {
        h.stop();
    }

    /** The pop-up of a message the server sent, its text shown. */
    private MessageActivity popUp(String text) throws Exception {
        // First waits for any MessageActivity that is not finishing, then for its text. The
        // results of follow are not checked, so both are asserted afterwards.
        h.follow(60000, () -> Jobs.message(h) != null);
        MessageActivity popup = Jobs.message(h);
        assertNotNull("no pop-up", popup);
        h.follow(60000, () -> Jobs.texts(popup).contains(text));
        assertTrue(Jobs.texts(popup), Jobs.texts(popup).contains(text));
        return popup;
    }

    /** The side menu's count of unread messages, empty when none is left. */
    private static String unread(MainHomeActivity main) {
        ExpandableListView elv = main.findViewById(R.id.elv);
        // The group row is built straight from the adapter at the MESSAGES position, not taken
        // from the views on screen.
        View row = elv.getExpandableListAdapter().getGroupView(AbstractMenu.ItemType.MESSAGES.getPosition(), false, null, elv);
        TextView counter = row.findViewById(R.id.tv_counter);
        // A hidden counter reads as "", so an empty result means none unread.
        return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "";
    }

    @Test
    public void dispatcherMessagePopsUpAndOkMarksItRead() throws Exception {
        MainHomeActivity main = Jobs.main(h);
        // The icon is taken before the message is sent, so the same view is checked after the
        // pop-up closes.
        View icon = main.findViewById(R.id.iv_new_message);
        h.dispatch.sendMessage(101, "Go to the airport");
        MessageActivity popup = popUp("Go to the airport");
        popup.findViewById(R.id.btn_ok).performClick();
        assertTrue(popup.isFinishing());
        // the welcome message was read at login, so none is left unread when the main screen is back in front
        assertTrue("icon " + icon.getVisibility() + ", count " + unread(main),
                h.follow(60000, () -> icon.getVisibility() == View.GONE && unread(main).isEmpty()));
    }

    @Test
    public void showOrderMessageOpensItsOrder() throws Exception {
        h.dispatch.assignOrder(101, 5001);
        h.dispatch.assignOrder(101, 5002);
        h.takeAssigned(2);
        // The message carries the ShowOrder action and order 5002.
        h.dispatch.sendMessage(101, "Your next order", "ShowOrder", 5002);
        MessageActivity popup = popUp("Your next order");
        popup.findViewById(R.id.btn_ok).performClick();
        MainHomeActivity shown = Jobs.opened(h, MainHomeActivity.class);
        // The main screen is opened with 5002 as its order id extra. If the extra is missing, the
        // default of 0 fails the check.
        assertEquals(5002, shown.getIntent().getIntExtra(ViewOrderFragment.KEY_ORDER_ID, 0));
        View tab = shown.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ViewOrderFragment)
                .findFirst().get().getView();
        // Waits until the order tab shows the text expected for order 5002.
        assertTrue(h.follow(60000, () -> Jobs.texts(tab).contains("Opera house")));
    }

    @Test
    public void messagesListShowsTheMessagesAndOpensOne() throws Exception {
        Jobs.sideMenu(Jobs.main(h), AbstractMenu.ItemType.MESSAGES.getPosition());
        MessagesListActivity list = Jobs.opened(h, MessagesListActivity.class);
        // Only the welcome message read at login is in the list, under one group.
        h.follow(60000, () -> list.groups.size() == 1);
        assertEquals(1, list.groups.size());
        assertEquals("Welcome to the shift", list.groups.get(0).getItems().get(0).getText());
        ExpandableListView rows = list.expandableListView;
        // A click at flat position 1, which follows the group row at position 0. A null view is
        // passed.
        rows.performItemClick(null, 1, 0);
        MessageActivity shown = Jobs.opened(h, MessageActivity.class);
        h.follow(60000, () -> Jobs.texts(shown).contains("Welcome to the shift"));
        assertTrue(Jobs.texts(shown), Jobs.texts(shown).contains("Welcome to the shift"));
    }

    @Test
    public void dispatcherMenuAsksForACallAndDialsTheDispatcher() throws Exception {
        Jobs.sideMenu(Jobs.main(h), AbstractMenu.ItemType.CALL.getPosition());
        MessageCommunicationMenuActivity menu = Jobs.opened(h, MessageCommunicationMenuActivity.class);
        Jobs.row(Jobs.listView(menu), 0);
        // Row 0 must send packet 25 before the menu gives way to the main screen.
        Jobs.received(h, 25);
        Jobs.opened(h, MainHomeActivity.class);

        Jobs.sideMenu(Jobs.main(h), AbstractMenu.ItemType.CALL.getPosition());
        MessageCommunicationMenuActivity again = Jobs.opened(h, MessageCommunicationMenuActivity.class);
        // after the three fixed rows come the dispatcher phones the server sent
        assertEquals("Dispatcher", Jobs.listView(again).getAdapter().getItem(3));
        shadowOf(h.app).grantPermissions(Manifest.permission.CALL_PHONE);
        Jobs.installed(h, new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", h.dispatch.data.dispatcherPhone, null)), "com.android.dialer");
        Jobs.row(Jobs.listView(again), 3);
        Intent call = shadowOf(h.app).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.fromParts("tel", h.dispatch.data.dispatcherPhone, null), call.getData());
    }

    @Test
    public void messageToACallSignReachesThatDriver() throws Exception {
        Jobs.sideMenu(Jobs.main(h), AbstractMenu.ItemType.CALL.getPosition());
        Jobs.row(Jobs.listView(Jobs.opened(h, MessageCommunicationMenuActivity.class)), 2);
        SendMessageActivity write = Jobs.opened(h, SendMessageActivity.class);
        // Chooses the call sign as the address before the login field is filled.
        write.findViewById(R.id.callsign_radio_button).performClick();
        write.etLogin.setText("101");
        write.etMessage.setText("Meet at the station");
        write.findViewById(R.id.button).performClick();
        String packet = Jobs.received(h, 32);
        // Packet 32 must name call sign 101 in its N element and carry the text.
        assertTrue(packet, packet.contains("<N>101</N>") && packet.contains("Meet at the station"));
        // the stand-in hands it to driver 101, who is this one
        h.follow(60000, () -> Jobs.message(h) != null && Jobs.texts(Jobs.message(h)).contains("Meet at the station"));
        assertNotNull(Jobs.message(h));
        assertTrue(Jobs.texts(Jobs.message(h)).contains("Meet at the station"));
    }
}
