/*
 * Checks the start menu: its four tagged buttons, the intro sound, the database copy, the score
 * chooser, sharing, the options menu, the star animation timer, and how events reach their
 * handlers. Each test starts a fresh process and the main activity. menuButtons collects, in
 * layout order, the root's children whose tag is an Integer. click(tag) relies on that order
 * matching tags 1 to 4. Intents are read with Device.nextStarted, so what the app asks to start is
 * checked without launching it.
 */
package com.ralmelin.millionquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private main activity;

    @Before
    public void startApp() throws Exception {
        Device.newProcess();
        activity = Device.start(main.class);
    }

    private List<View> menuButtons() {
        List<View> buttons = new ArrayList<>();
        ViewGroup root = main.mostCurrent.layout;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getTag() instanceof Integer)
                buttons.add(root.getChildAt(i));
        }
        return buttons;
    }

    @Test
    public void startShowsTheMenuPlaysTheIntroAndCopiesTheQuestions() {
        List<View> buttons = menuButtons();
        assertEquals(4, buttons.size());
        for (int i = 0; i < 4; i++)
            assertEquals(i + 1, buttons.get(i).getTag());
        // The intro still counts as started because the shadow player's 500 ms duration has not
        // passed in the 20 ms that start idles.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.mostCurrent._soundctl1.getObject()).getState());
        assertTrue(new File(activity.getFilesDir(), "quz.db").length() > 0);
        // The first options item the activity registers must carry the menuPrivacy event.
        assertEquals("menuPrivacy", activity.menuItems.get(0).eventName);
    }

    private void click(int tag) {
        menuButtons().get(tag - 1).performClick();
    }

    @Test
    public void buttonOneStartsTheGameAndButtonThreeTheHelp() {
        click(1);
        assertEquals(qshow.class.getName(), Device.nextStarted().getComponent().getClassName());
        click(3);
        assertEquals(gamehelp.class.getName(), Device.nextStarted().getComponent().getClassName());
    }

    @Test
    public void buttonTwoAsksWhichScoresToShow() {
        // Each dialog action is posted before the click, so it is queued when the modal chooser
        // shows: item 0 leads to the online scores, item 1 to the phone scores, and cancelling
        // starts nothing.
        Device.onNextDialog(d -> shadowOf((AlertDialog) d).clickOnItem(0));
        click(2);
        assertEquals(swscore.class.getName(), Device.nextStarted().getComponent().getClassName());
        Device.onNextDialog(d -> shadowOf((AlertDialog) d).clickOnItem(1));
        click(2);
        assertEquals(showwiners.class.getName(), Device.nextStarted().getComponent().getClassName());
        Device.onNextDialog(d -> d.cancel());
        click(2);
        assertNull(Device.nextStarted());
    }

    @Test
    public void buttonFourSharesTheGameWithItsLogo() throws Exception {
        click(4);
        Intent send = Device.nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text must hold the app's package id, and the logo must go out as a content URI
        // with read permission granted.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ralmelin.millionquestions"));
        Uri logo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", logo.getScheme());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Reading the URI back through the content resolver proves that the file behind it exists
        // and is not empty.
        try (InputStream in = activity.getContentResolver().openInputStream(logo)) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void privacyItemOpensThePolicy() {
        RoboMenu menu = new RoboMenu(activity);
        // The options menu is built into a RoboMenu by hand; clicking its first item must start a
        // VIEW intent for the policy document.
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        Intent view = Device.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://docs.google.com/document/"));
    }

    @Test
    public void motionTimerShowsTheStarFrames() {
        // The star shows frame 1 at 500 ms and frame 9 at 4500 ms: 8 frames in 4000 ms, one every
        // 500 ms. It is hidden by the next tick.
        Device.idle(500);
        View star = main.mostCurrent._motionimg.getObject();
        assertEquals(main.mostCurrent.layout, star.getParent());
        assertEquals(View.VISIBLE, star.getVisibility());
        assertEquals(1, main._motionid);
        Device.idle(4000);
        assertEquals(9, main._motionid);
        Device.idle(500);
        assertEquals(View.GONE, star.getVisibility());
    }

    @Test
    public void eventsReachTheirSubsWithTheirSenderUnlessPaused() throws Exception {
        View button = menuButtons().get(2);
        // Retagging the third button to 7 checks that the click handler, which chooses by tag,
        // starts nothing for an unknown value.
        button.setTag(7);
        button.performClick();
        assertNull("a tag that matches no case runs no branch", Device.nextStarted());

        // With the activity marked paused, raiseEvent drops the tick and _motionid stays 0;
        // raiseEvent2, with its flag set true, delivers it anyway and moves to frame 1.
        main.processBA.setActivityPaused(true);
        main.processBA.raiseEvent(null, "MotionTimer_Tick");
        assertEquals(0, main._motionid);
        main.processBA.raiseEvent2(null, true, "MotionTimer_Tick", false);
        assertEquals(1, main._motionid);
    }
}
