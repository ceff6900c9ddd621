/*
 * Checks the result screen a game ends on: the prize on the cheque, the player's name, saving,
 * sharing, and the sounds played. result stands in for the end of a game: it starts the menu if
 * needed, sets the static level and withdrawal flags, and calls CheckPrice on myresult through
 * CallSubDelayed. That queues a start of myresult, which follow then launches. Dialogs are
 * answered through Device.onNextDialog before the tap that opens them, and the screen's buttons
 * are found by their Integer tags. Tests that play a second game call newProcess in between, which
 * resets the statics but keeps the files written so far.
 */
package com.ralmelin.millionquestions;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    @Before
    public void newProcess() throws Exception {
        Device.newProcess();
    }

    /** What qshow does when a game ends: the level reached, whether the player withdrew. */
    private static myresult result(int level, boolean withdrew) throws Exception {
        // The menu is started only once per process; after newProcess, mostCurrent is null again,
        // so the next call starts it anew.
        if (main.mostCurrent == null)
            Device.start(main.class);
        datasource._finalres = level;
        datasource._iamout = withdrew;
        // The menu's activityBA is the caller here, which is why the menu must be running first.
        Common.CallSubDelayed(main.mostCurrent.activityBA, myresult.class, "CheckPrice");
        myresult activity = Device.follow(myresult.class);
        // 100 ms lets the queued CheckPrice run in the new screen.
        Device.idle(100);
        return activity;
    }

    private static View button(int tag) {
        ViewGroup root = myresult.mostCurrent.layout;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (Integer.valueOf(tag).equals(root.getChildAt(i).getTag()))
                return root.getChildAt(i);
        }
        throw new AssertionError("no button " + tag);
    }

    /** Taps the name line and answers the dialog; returns the name it offered. */
    private static String enterName(String name) {
        // A one-element array lets the lambda, which runs later on the looper, hand its value
        // back.
        String[] offered = new String[1];
        Device.onNextDialog(d -> {
            EditText edit = (EditText) shadowOf((AlertDialog) d).getView();
            offered[0] = edit.getText().toString();
            edit.setText(name);
            ((AlertDialog) d).getButton(BUTTON_POSITIVE).performClick();
        });
        myresult.mostCurrent._lbl3.getObject().performClick();
        // Returning offered[0] here relies on the posted action having run before performClick
        // returned, while the modal dialog was up.
        return offered[0];
    }

    private static String messageOnClick(int tag) {
        String[] message = new String[1];
        Device.onNextDialog(d -> {
            message[0] = shadowOf((AlertDialog) d).getMessage().toString();
            ((AlertDialog) d).getButton(BUTTON_POSITIVE).performClick();
        });
        button(tag).performClick();
        return message[0];
    }

    @Test
    public void checkPriceTurnsTheLevelIntoThePrizeOnTheCheque() throws Exception {
        // Each case is level, withdrew, expected prize. Without withdrawing, the prize falls back
        // to the last safe level: 0 below level 5, 1000 for 5 to 9, 32000 for 10 to 14, and
        // 1000000 at 15. Withdrawing keeps the level's own prize: 8000 at level 8, and 0 at level
        // 0.
        Object[][] cases = {{4, false, 0}, {5, false, 1000}, {9, false, 1000}, {10, false, 32000},
                {14, false, 32000}, {15, false, 1000000}, {8, true, 8000}, {0, true, 0}};
        for (Object[] c : cases) {
            // Each case runs in its own process, so mostCurrent and the activities' statics start
            // clear.
            Device.newProcess();
            result((Integer) c[0], (Boolean) c[1]);
            int prize = (Integer) c[2];
            assertEquals("level " + c[0], prize, datasource._winvalue, 0);
            // A zero prize shows a fixed no-prize text in place of a number.
            assertEquals(prize == 0 ? "لم تربح شيئا" : prize + " ريال", myresult.mostCurrent._lbl1.getText());
            // lbl2 must show today's date in the default format.
            assertEquals(Common.DateTime.Date(Common.DateTime.getNow()), myresult.mostCurrent._lbl2.getText());
        }
    }

    @Test
    public void theNameIsSavedAndOfferedInTheNextGame() throws Exception {
        result(7, false);
        // The first game offers an empty name; after a new process the saved name is offered, so
        // it is stored in a file, not in a static.
        assertEquals("", enterName("Samir"));
        assertEquals("Samir", myresult.mostCurrent._lbl3.getText());
        Device.newProcess();
        result(12, false);
        assertEquals("Samir", enterName("Samir"));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        result(7, false);
        CharSequence before = myresult.mostCurrent._lbl3.getText();
        enterName("");
        // An empty name shows a toast, leaves the label unchanged and writes no settings.txt.
        assertEquals("لابد من اضافة الاسم للاستمرار", ShadowToast.getTextOfLatestToast());
        assertEquals(before, myresult.mostCurrent._lbl3.getText());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.txt").exists());
    }

    @Test
    public void buttonOneSavesTheScoreWithTheNextId() throws Exception {
        result(7, false);
        enterName("Samir");
        button(1).performClick();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "quz.db").getPath(), null, 0);
        // Row 41 is added between the two saves, and the second save gets 42, so a new ID is one
        // above the largest; the first save, into an empty table, got 1.
        db.execSQL("INSERT INTO result (ID, Name) VALUES (?, ?)", new Object[] {41, "Old"});
        button(1).performClick();
        try (Cursor c = db.rawQuery("SELECT ID, Name, Gift FROM result WHERE Name = ? ORDER BY ID", new String[] {"Samir"})) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
            // Level 7 saves a gift of 1000, the prize of the last safe level.
            assertEquals(1000, c.getDouble(2), 0);
            c.moveToNext();
            assertEquals(42, c.getInt(0));
        }
        db.close();
    }

    @Test
    public void buttonTwoOpensTheOnlineScores() throws Exception {
        result(7, false);
        enterName("Samir");
        button(2).performClick();
        assertEquals(swscore.class.getName(), Device.nextStarted().getComponent().getClassName());
    }

    @Test
    public void buttonThreeSavesTheChequeAsJpegAndSharesIt() throws Exception {
        result(15, false);
        enterName("Samir");
        String today = Common.DateTime.Date(Common.DateTime.getNow());
        button(3).performClick();
        Intent send = Device.nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri cheque = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", cheque.getScheme());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), cheque.getLastPathSegment()).isFile());
        // The cheque is a cache file named Res plus 12 digits plus .jpg, and its first two bytes
        // must be FF D8, the JPEG start-of-image marker.
        assertTrue(cheque.getLastPathSegment(), cheque.getLastPathSegment().matches("Res\\d{12}\\.jpg"));
        byte[] jpeg;
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(cheque)) {
            jpeg = in.readAllBytes();
        }
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);

        button(1).performClick();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "quz.db").getPath(), null, 0);
        try (Cursor c = db.rawQuery("SELECT Date FROM result WHERE Name = ?", new String[] {"Samir"})) {
            c.moveToFirst();
            // The saved date must start with today's date followed by a space, so a time comes
            // after it.
            assertTrue(c.getString(0), c.getString(0).startsWith(today + " "));
        }
        db.close();
    }

    @Test
    public void noPrizeOrNoNameShowsAMessageInstead() throws Exception {
        result(3, false);
        // With no prize, button 1 shows a message instead of saving; without a name, button 2
        // shows a message and starts nothing.
        assertTrue(messageOnClick(1).contains("لم تربح شيئا"));
        Device.newProcess();
        result(7, false);
        assertTrue(messageOnClick(2).contains("بأدخال الاسم"));
        assertNull(Device.nextStarted());
    }

    @Test
    public void backClosesTheResult() throws Exception {
        myresult activity = result(7, false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Device.idle(10);
        assertTrue(activity.isFinishing());
    }

    private static void assertPlaying(String asset) throws Exception {
        long offset = RuntimeEnvironment.getApplication().getAssets().openFd(asset).getStartOffset();
        MediaPlayer player = myresult.mostCurrent._mediaplayer1.getObject();
        // With the transform set in the test, a file-descriptor source compares as "@" plus its
        // start offset, so each asset is identified by its offset.
        assertEquals(asset, DataSource.toDataSource("@" + offset), shadowOf(player).getDataSource());
    }

    @Test
    public void aPrizeSoundIsFollowedByTheLevelCallThenTheEnd() throws Exception {
        // Must be set before the first sound loads, or that source would not be in the "@" plus
        // offset form.
        DataSource.setFileDescriptorTransform((fd, offset) -> "@" + offset);
        result(7, false);
        // At level 7 the sounds come in this order: mabrok, then the call for level 5 (the last
        // safe level), then end1, which remains the source after it ends.
        assertPlaying("sound/mabrok.mp3");
        Device.idle(600);
        assertPlaying("checksound/5.mp3");
        Device.idle(600);
        assertPlaying("sound/end1.mp3");
        Device.idle(600);
        assertPlaying("sound/end1.mp3");
        Device.newProcess();
        result(8, true);
        Device.idle(600);
        // After withdrawing at level 8, the call is for level 8 itself, not for a safe level.
        assertPlaying("checksound/8.mp3");
    }
}
