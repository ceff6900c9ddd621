/*
 * Exercises the online score screen and the swarmlib wrapper against the Swarm and
 * SwarmLeaderboard classes on the test classpath. Their public statics record the user, the last
 * screen shown, the active activity and the submitted scores, and newProcess resets them along
 * with the event list before each test. openFromMenu sets the prize, picks item 0 in the menu's
 * score chooser and follows the swscore it starts. The two public static _swarm_ methods are subs
 * that a BA loaded from this class raises; each records the event and whether it arrived on the
 * main looper.
 */
package com.ralmelin.millionquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import b4a.lib.swarm.swarmlib;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmLeaderboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class OnlineScoresTest {
    /**
     * Static because the subs are static methods called through BA; it is cleared before each
     * test.
     */
    private static final List<String> events = new ArrayList<>();

    public static void _swarm_recive(String value) {
        events.add("recive " + value);
    }

    public static void _swarm_fail() {
        // Records which thread the failure arrived on, so the test can prove that replies reach
        // the UI thread.
        events.add(Looper.myLooper() == Looper.getMainLooper() ? "fail" : "fail off the UI thread");
    }

    @Before
    public void newProcess() throws Exception {
        Device.newProcess();
        Swarm.user = null;
        Swarm.lastScreen = null;
        Swarm.activeActivity = null;
        SwarmLeaderboard.scores.clear();
        events.clear();
    }

    private swscore openFromMenu(float prize) {
        Device.start(main.class);
        // Set before the score screen is opened, so the screen reads this prize.
        datasource._winvalue = prize;
        ViewGroup root = main.mostCurrent.layout;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (Integer.valueOf(2).equals(root.getChildAt(i).getTag())) {
                Device.onNextDialog(d -> shadowOf((AlertDialog) d).clickOnItem(0));
                root.getChildAt(i).performClick();
            }
        }
        return Device.follow(swscore.class);
    }

    @Test
    public void aPrizeIsSubmittedAndItsLeaderboardShownWhileTheScreenIsActive() {
        swscore activity = openFromMenu(32000);
        // A 32000 prize is submitted once to the screen's own leaderboard, that board is shown,
        // and the screen stays registered as active until it pauses.
        assertEquals(Arrays.asList(32000f), SwarmLeaderboard.scores.get(swscore._leaderboardid));
        assertEquals("leaderboard " + swscore._leaderboardid, Swarm.lastScreen);
        assertSame(activity, Swarm.activeActivity);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Device.idle(10);
        assertTrue(activity.isFinishing());
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        // Pausing the finishing screen must clear the active activity.
        assertNull(Swarm.activeActivity);
    }

    @Test
    public void withoutAPrizeTheLeaderboardsAreShown() {
        openFromMenu(0);
        assertTrue(SwarmLeaderboard.scores.isEmpty());
        assertEquals("leaderboards", Swarm.lastScreen);
    }

    @Test
    public void cloudDataRaisesItsEventsInTheCallerOnTheUiThread() throws Exception {
        // A BA whose subs are this class's static methods, marked not paused so the events it
        // raises are delivered.
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "", "OnlineScoresTest");
        ba.loadHtSubs(OnlineScoresTest.class);
        ba.setActivityPaused(false);
        swarmlib swarm = new swarmlib();
        swarm.Initialize(ba, 0, "key", "Swarm");
        swarm.ShowLogin();
        swarm.saveCloudData("best", "32000");
        // An empty value is saved so the test can see what reading it back yields.
        swarm.saveCloudData("empty", "");

        swarm.getCloudData("best");
        swarm.getCloudData("empty");
        // The third read, for a key never saved, runs on another thread; join makes sure that read
        // has returned before the asserts.
        Thread reply = new Thread(() -> swarm.getCloudData("none"));
        reply.start();
        reply.join();
        // Nothing arrives before the main looper runs, so every reply is posted to it. Then they
        // come in call order: the empty value arrives as 0, the unknown key raises fail, and fail
        // runs on the main thread even though the read was made elsewhere.
        assertTrue(events.isEmpty());
        Device.idle(0);
        assertEquals(Arrays.asList("recive 32000", "recive 0", "fail"), events);
    }
}
