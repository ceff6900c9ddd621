/*
 * Checks the phone scores screen, the help screen, and how both layouts scale on a larger screen.
 * Each test starts a fresh process and then the menu. openScores answers the chooser with item 1
 * and follows showwiners, and openHelp taps button 3 and follows gamehelp. pressBack sends a back
 * key and expects the activity to finish. Scores are seeded by writing rows straight into the
 * result table of quz.db, and the screen reads them when it is opened again.
 */
package com.ralmelin.millionquestions;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneScoresAndHelpTest {
    @Before
    public void newProcess() throws Exception {
        Device.newProcess();
    }

    private static void clickMenu(int tag) {
        ViewGroup root = main.mostCurrent.layout;
        // Clicks every child with this tag; the menu's tags are unique, so exactly one button is
        // clicked.
        for (int i = 0; i < root.getChildCount(); i++)
            if (Integer.valueOf(tag).equals(root.getChildAt(i).getTag()))
                root.getChildAt(i).performClick();
    }

    private static showwiners openScores() {
        Device.onNextDialog(d -> shadowOf((AlertDialog) d).clickOnItem(1));
        clickMenu(2);
        return Device.follow(showwiners.class);
    }

    private static gamehelp openHelp() {
        clickMenu(3);
        return Device.follow(gamehelp.class);
    }

    private static void pressBack(Activity activity) {
        // The 10 ms idle lets any work the key queues run before isFinishing is checked.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Device.idle(10);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneScoresSayNoneYetThenListBestPrizeFirst() {
        main menu = Device.start(main.class);
        showwiners scores = openScores();
        assertEquals("النتائج المسجلة على الهاتف", scores._lbltitle.getText());
        assertEquals("لا توجد نتائج مسجلة على الهاتف بعد", scores._lbllist.getText());
        pressBack(scores);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(menu.getFilesDir(), "quz.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Two of the four rows share the lowest gift, 1000; the expected list puts the highest
        // gift first and puts ID 4 before ID 1, so equal gifts do not come out in insert order.
        Object[][] rows = {{1, "سالم", 1000, 40, "", "01/02/2024 10:00:00"}, {2, "Ali", 1000000, 300, "", "02/02/2024 20:00:00"},
                {3, "Mona", 32000, 200, "", "03/02/2024 09:30:00"}, {4, "Omar", 1000, 25, "", "04/02/2024 11:15:00"}};
        for (Object[] row : rows)
            db.execSQL("INSERT INTO result (ID, Name, Gift, QTime, Img, Date) VALUES (?, ?, ?, ?, ?, ?)", row);
        db.close();

        // Each line starts with U+200F, the right-to-left mark, followed by rank, name, gift, time
        // and date.
        assertArrayEquals(new String[] {
                "\u200f1. Ali - 1000000 ريال - 300 ثانية - 02/02/2024 20:00:00",
                "\u200f2. Mona - 32000 ريال - 200 ثانية - 03/02/2024 09:30:00",
                "\u200f3. Omar - 1000 ريال - 25 ثانية - 04/02/2024 11:15:00",
                "\u200f4. سالم - 1000 ريال - 40 ثانية - 01/02/2024 10:00:00"},
                openScores()._lbllist.getText().split("\n"));
    }

    @Test
    public void helpTellsLevelsTimerSafeLevelsAndTheFourButtons() {
        Device.start(main.class);
        gamehelp help = openHelp();
        assertEquals("طريقة اللعب", help._lbltitle.getText());
        String text = help._lblhelp.getText();
        // Each fragment must appear in the help text; they cover the level count, the time limit,
        // prize values, the safe levels and the four help buttons.
        for (String part : new String[] {"15 سؤالاً", "30 ثانية", "100، 200", "500000، 1000000 ريال", "5 (1000 ريال)",
                "10 (32000 ريال)", "حذف إجابتين خاطئتين", "سؤال الجمهور", "تغيير السؤال", "الانسحاب بجائزة آخر مستوى", "مرة واحدة"})
            assertTrue(part, text.contains(part));
        pressBack(help);
    }

    @Test
    public void designerScriptsScaleBothLayoutsToTheScreen() throws Exception {
        // A 900 x 500 dp hdpi screen, larger than the 320 x 430 dp design size, so the layout
        // scripts must scale up.
        RuntimeEnvironment.setQualifiers("+w900dp-h500dp-hdpi");
        Device.start(main.class);
        gamehelp help = openHelp();
        assertScaledAsDesigned(help, help.layout, "screen1");
        showwiners scores = openScores();
        assertScaledAsDesigned(scores, scores.layout, "test");
    }

    private static void assertScaledAsDesigned(Activity activity, ViewGroup root, String layout) throws Exception {
        float density = activity.getResources().getDisplayMetrics().density;
        // Recomputes the script's scale as 1 + 0.3 × ((actual width + height) / (design 320 + 430
        // dp in pixels) − 1). At density 1.5 the design sum is 480 + 645 = 1125 px, and a root of
        // about 1350 + 750 = 2100 px gives 1 + 0.3 × (2100 / 1125 − 1) ≈ 1.26.
        double scale = 1 + 0.3 * ((root.getWidth() + root.getHeight()) / (double) ((int) (320 * density) + (int) (430 * density)) - 1);
        assertTrue(scale > 1.2);
        // The layout asset is read as text lines, skipping blanks and lines starting with #; in
        // each line, field 1 names the view and fields 3 to 6 hold its designed left, top, width
        // and height in dp.
        BufferedReader bal = new BufferedReader(new InputStreamReader(activity.getAssets().open(layout + ".bal"), UTF_8));
        for (String line; (line = bal.readLine()) != null; ) {
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\s+");
            // Each view is looked up as a public field named with an underscore before the layout
            // name, and getField throws if none exists.
            ViewWrapper<?> view = (ViewWrapper<?>) activity.getClass().getField("_" + f[1]).get(activity);
            int[] actual = {view.getLeft(), view.getTop(), view.getWidth(), view.getHeight()};
            for (int i = 0; i < 4; i++)
                assertEquals(line, (int) ((int) (Integer.parseInt(f[3 + i]) * density) * scale), actual[i]);
        }
    }
}
