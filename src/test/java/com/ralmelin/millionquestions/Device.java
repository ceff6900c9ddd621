/*
 * Sets up Robolectric for each test as if the app's process had just started, then drives
 * activities the way the system and a user would. newProcess must run before the first start in a
 * test. It resets the statics the activities keep and empties FileProvider's path cache, so
 * nothing left by an earlier test carries over. start takes an activity through its lifecycle and
 * idles the main looper. follow takes a queued start intent and launches its target with it.
 * onNextDialog queues a handler task ahead of the call that shows a modal dialog, because that
 * call returns only after the dialog is answered.
 */
package com.ralmelin.millionquestions;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The tests' host: a landscape phone whose media players end every sound after 500 ms, a new
 * process for each test (the activities' and FileProvider's statics are set back as a fresh start
 * leaves them), and a user who answers dialogs and follows the activities that the app starts.
 */
final class Device {
    /**
     * These are the activities whose statics newProcess resets; each must declare all five fields
     * set below, or getDeclaredField throws NoSuchFieldException.
     */
    static final Class<?>[] ACTIVITIES = {main.class, qshow.class, myresult.class, swscore.class, gamehelp.class, showwiners.class};

    static void newProcess() throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        // Every data source reports a 500 ms duration, so a sound completes after 500 ms of idle
        // time; the tests' 600 ms waits per sound rely on this.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        for (Class<?> c : ACTIVITIES) {
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
            set(c, "mostCurrent", null);
            set(c, "previousOne", null);
            set(c, "processBA", null);
        }
        set(main.class, "processGlobalsRun", false);
        // FileProvider keeps the folders it serves per process; each test has a data folder of its own
        Field paths = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Writes a static field by name whatever its access modifier; passing null as the instance to
     * Field.set means only static fields work, and a missing field throws instead of being
     * skipped.
     */
    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the activity and lets its first layout, Activity_Create and Activity_Resume run. */
    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start, resume and visible in order; idle(20) then lets work the
        // lifecycle posted, such as the first layout, run before the activity is returned.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(20);
        return activity;
    }

    /** The activity that the app asked for last, started as Android would start it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Class<T> expected) {
        // Takes one intent off the application's record of started intents, so the same intent is
        // never followed twice.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means nothing was started; class names are compared because the component
        // holds only the name.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, was " + intent);
        return start(expected, intent);
    }

    /**
     * Unlike follow, this launches nothing and returns null when no start was requested, so tests
     * can check intents meant for other apps.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle(long milliseconds) {
        // Advances the simulated clock and runs every main-looper task due within that span; tasks
        // scheduled later stay queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** The user acts on the next dialog; post it before the code that shows a modal dialog. */
    static void onNextDialog(Consumer<Dialog> action) {
        // The latest dialog is looked up when the task runs, not when it is posted, so the action
        // applies to the dialog shown after this call.
        new Handler(getMainLooper()).post(() -> action.accept(ShadowDialog.getLatestDialog()));
    }
}
