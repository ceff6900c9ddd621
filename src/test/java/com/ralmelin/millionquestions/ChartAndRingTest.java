/*
 * Starts main in a fresh simulated process, then draws a progresscircle on main's activity and
 * checks the canvas calls Robolectric records. The single test sets progress and then clears it.
 * It compares the last drawn arc, the stored progress and the paint colours against the values
 * passed to _initialize.
 */
package com.ralmelin.millionquestions;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ChartAndRingTest {
    @Before
    public void startApp() throws Exception {
        Device.newProcess();
        Device.start(main.class);
    }

    @Test
    public void theRingFillsTwelveDegreesASecondFromTheTopAndClears() throws Exception {
        // The ring is created at 10, 20 with size 100 and width 10, using red for the arc and
        // yellow for the background.
        progresscircle ring = new progresscircle();
        ring._initialize(main.mostCurrent.activityBA, main.mostCurrent._activity, 10, 20, 100, 10, Color.RED, Color.YELLOW,
                new CanvasWrapper.BitmapWrapper());
        ShadowCanvas canvas = Shadow.extract(ring._cvs.canvas);
        // 12 * 15 gives 180, so the expected arc starts at the top (-90 degrees) and sweeps 180
        // degrees, reaching the bottom.
        ring._setprogress(12 * 15);
        ShadowCanvas.ArcPaintHistoryEvent arc = canvas.getDrawnArc(canvas.getArcPaintHistoryCount() - 1);
        assertEquals(180, ring._progress);
        assertEquals(-90f, arc.startAngle, 0);
        assertEquals(180f, arc.sweepAngle, 0);
        assertEquals(Color.RED, arc.paint.getColor());

        int arcs = canvas.getArcPaintHistoryCount();
        // The history is reset so the checks below see only what _clearprogress draws.
        canvas.resetCanvasHistory();
        ring._clearprogress();
        assertEquals(0, ring._progress);
        // Clearing adds no arc and resets progress to 0, and the first circle drawn afterwards
        // uses the yellow colour.
        assertEquals(arcs, canvas.getArcPaintHistoryCount());
        assertEquals(Color.YELLOW, canvas.getDrawnCircle(0).paint.getColor());
    }
}
