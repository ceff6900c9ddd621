/*
 * Plays games on the quiz screen against the question database that the menu copies into the files
 * folder, checking levels, question bands, the timer, the help buttons, withdrawal and wake locks.
 * Each test starts a fresh process and the menu, then opens quz.db read-write, so it can query or
 * edit the Que and result tables directly; the database is closed after each test. startGame taps
 * menu button 1 and follows qshow, answer taps a panel and idles through the check and sounds, and
 * result follows the myresult screen the game ends on. Game state is read from statics such as
 * qshow._tqid, qshow._crrans and datasource._finalres.
 */
package com.ralmelin.millionquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private main menu;
    private SQLiteDatabase db;

    @Before
    public void startMenu() throws Exception {
        Device.newProcess();
        menu = Device.start(main.class);
        // Opened after Device.start, since starting the menu is what copies quz.db into the files
        // folder (MainTest checks this).
        db = SQLiteDatabase.openDatabase(new File(menu.getFilesDir(), "quz.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @After
    public void closeDb() {
        db.close();
    }

    /** Menu button 1, then the prize ladder's voice cue ends and the first question shows. */
    private qshow startGame() {
        ViewGroup root = main.mostCurrent.layout;
        for (int i = 0; i < root.getChildCount(); i++) {
            // Menu buttons carry Integer tags 1 to 4; calling equals on Integer.valueOf(1) copes
            // with views whose tag is null or another type.
            if (Integer.valueOf(1).equals(root.getChildAt(i).getTag()))
                root.getChildAt(i).performClick();
        }
        qshow game = Device.follow(qshow.class);
        // 600 ms covers the 500 ms that the shadow media players give the ladder cue, plus a
        // margin.
        Device.idle(600);
        return game;
    }

    private static View panel(int n) {
        // Index 0 is null, so panel(n) takes the answer numbers 1 to 4 as stored in qshow._crrans.
        return new View[] {null, qshow.mostCurrent._panel1.getObject(), qshow.mostCurrent._panel2.getObject(),
                qshow.mostCurrent._panel3.getObject(), qshow.mostCurrent._panel4.getObject()}[n];
    }

    /** Taps an answer; the check (2 s), the answer's sound and, when right, the next level's cue follow. */
    private void answer(boolean right) {
        // For a wrong tap, _crrans % 2 + 1 always differs from _crrans: 1 gives 2, 2 gives 1, 3
        // gives 2, 4 gives 1.
        panel(right ? qshow._crrans : qshow._crrans % 2 + 1).performClick();
        // 2000 ms for the check, 500 for the answer sound, and two 600 ms waits for the next
        // level's cue: 3700 ms in all.
        Device.idle(2000 + 500 + 600 + 600);
    }

    private String column(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++)
            values[i] = String.valueOf(args[i]);
        // rawQuery takes only String arguments, hence the conversion above; moveToFirst is not
        // checked, so callers query only rows that exist.
        try (Cursor c = db.rawQuery(sql, values)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private myresult result() {
        myresult screen = Device.follow(myresult.class);
        Device.idle(100);
        return screen;
    }

    @Test
    public void aLevelsQuestionComesFromItsBandAndShowsDecoded() {
        startGame();
        assertEquals(1, qshow._qlevelid);
        assertEquals("1", column("SELECT Diff FROM Que WHERE QID = ?", qshow._tqid));
        assertTrue(qshow._tqid < 1500);
        // Titles are stored as Base64 of UTF-8 text, and the label shows the decoded text trimmed.
        String title = new String(Base64.getDecoder().decode(column("SELECT Title FROM Que WHERE QID = ?", qshow._tqid)), StandardCharsets.UTF_8);
        assertEquals(title.trim(), qshow.mostCurrent._label1.getText());
        // Quse is expected to be 1 for a question once it has been shown.
        assertEquals("1", column("SELECT Quse FROM Que WHERE QID = ?", qshow._tqid));
    }

    @Test
    public void rightAnswersClimbAllFifteenLevelsInTheirBandsToTheMillion() {
        startGame();
        Set<Integer> seen = new HashSet<>();
        // The expected Diff for each level, with index 0 unused: levels 1 to 6 take band 1, levels
        // 7 to 11 band 2, and levels 12 to 15 band 3.
        String[] bands = {null, "1", "1", "1", "1", "1", "1", "2", "2", "2", "2", "2", "3", "3", "3", "3"};
        for (int level = 1; level <= 15; level++) {
            assertEquals(level, qshow._qlevelid);
            assertTrue("no repeat", seen.add(qshow._tqid));
            assertEquals(bands[level], column("SELECT Diff FROM Que WHERE QID = ?", qshow._tqid));
            // Only the first three levels draw questions with QID below 1500.
            assertEquals(level <= 3, qshow._tqid < 1500);
            if (level < 15)
                answer(true);
        }
        // The last answer is tapped here rather than through answer(), because no next-level cue
        // follows level 15; 2600 ms later the fireworks image must be attached.
        panel(qshow._crrans).performClick();
        Device.idle(2000 + 500 + 100);
        assertTrue("fireworks", qshow.mostCurrent._fireimg.getObject().getParent() != null);
        // One more second lets the game hand over to the result screen with all 15 levels passed.
        Device.idle(1000);
        assertEquals(15, datasource._finalres);
        assertEquals(15, result()._qlevelid);
    }

    @Test
    public void aWrongAnswerEndsTheGameAtTheLastLevelPassed() {
        startGame();
        answer(true);
        // A wrong answer at level 2 leaves finalres at 1, the last level passed, and does not
        // count as withdrawing.
        answer(false);
        assertEquals(1, datasource._finalres);
        assertFalse(datasource._iamout);
        assertEquals(1, result()._qlevelid);
    }

    @Test
    public void aTimeOutEndsTheGameWhenTheRingIsFull() {
        startGame();
        assertEquals(1, qshow._qlevelid);
        Device.idle(15_000);
        // After 15 s the ring holds 12 units per second, 12 × 15 = 180, and the label reads 15;
        // another 15.6 s passes the 30 s limit and the game ends at level 0.
        assertEquals(12 * 15, qshow.mostCurrent._pcircle._progress);
        assertEquals("15", qshow.mostCurrent._timelbl.getText());
        Device.idle(15_000 + 600);
        assertEquals(0, datasource._finalres);
        assertEquals(0, result()._qlevelid);
    }

    @Test
    public void helpButtonsWorkOnceAGame() {
        startGame();
        qshow.mostCurrent._imageview1.getObject().performClick();
        Device.idle(600);
        // Help 1 must hide exactly two of the four panels, and never the right answer's panel.
        int hidden = 0;
        for (int n = 1; n <= 4; n++)
            hidden += panel(n).getVisibility() == View.GONE ? 1 : 0;
        assertEquals(2, hidden);
        assertEquals(View.VISIBLE, panel(qshow._crrans).getVisibility());
        qshow.mostCurrent._imageview1.getObject().performClick();
        Device.idle(600);
        // A second tap changes nothing; the help's image being off the layout shows it has been
        // used up.
        assertNull("once a game", qshow.mostCurrent._talkimg.getObject().getParent());

        qshow.mostCurrent._imageview2.getObject().performClick();
        Device.idle(600);
        ViewGroup chart = qshow.mostCurrent._qwinpnl.getObject();
        assertEquals(qshow.mostCurrent.layout, chart.getParent());
        // The chart's last child is the control that closes it.
        chart.getChildAt(chart.getChildCount() - 1).performClick();
        assertNull("BCurve closes the chart", chart.getParent());

        int before = qshow._tqid;
        qshow.mostCurrent._imageview3.getObject().performClick();
        Device.idle(600);
        assertEquals(1, qshow._qlevelid);
        // Help 3 swaps the question for another but keeps the level.
        assertNotEquals(before, qshow._tqid);
    }

    @Test
    public void leavingTheGameReleasesItsWakeLocks() {
        qshow game = startGame();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // Pausing without finishing must still release the wake lock the game took when it
        // started.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(game);
        assertFalse(game.isFinishing());
        assertFalse(lock.isHeld());
    }

    @Test
    public void withdrawingKeepsTheLastLevelsPrize() {
        startGame();
        answer(true);
        answer(true);
        qshow.mostCurrent._imageview4.getObject().performClick();
        Device.idle(600);
        assertTrue(datasource._iamout);
        // Withdrawing after two right answers keeps level 2, and the result screen turns that into
        // a prize of 200.
        assertEquals(2, datasource._finalres);
        result();
        assertEquals(200f, datasource._winvalue, 0);
    }

    @Test
    public void marksResetWhenABandRunsOut() {
        // This marks every band-1 question below QID 1500, plus question 1601, as used. The game
        // must then clear the marks and mark only the question it picks, so exactly one row ends
        // with Quse = 1.
        db.execSQL("UPDATE Que SET Quse = 1 WHERE Diff = 1 AND QID < 1500");
        db.execSQL("UPDATE Que SET Quse = 1 WHERE QID = 1601");
        startGame();
        assertTrue(qshow._tqid < 1500);
        assertEquals("1", column("SELECT count(*) FROM Que WHERE Quse = 1"));
    }
}
