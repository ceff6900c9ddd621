package com.ralmelin.millionquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.objects.PanelWrapper;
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

    private PanelWrapper panel(int width, int height) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(main.mostCurrent.activityBA, "");
        main.mostCurrent._activity.AddView(p.getObject(), 0, 0, width, height);
        return p;
    }

    @Test
    public void theRingFillsTwelveDegreesASecondFromTheTopAndClears() throws Exception {
        progresscircle ring = new progresscircle();
        ring._initialize(main.mostCurrent.activityBA, main.mostCurrent._activity, 10, 20, 100, 10, Color.RED, Color.YELLOW,
                new CanvasWrapper.BitmapWrapper());
        ShadowCanvas canvas = Shadow.extract(ring._cvs.canvas);
        ring._setprogress(12 * 15);
        ShadowCanvas.ArcPaintHistoryEvent arc = canvas.getDrawnArc(canvas.getArcPaintHistoryCount() - 1);
        assertEquals(180, ring._progress);
        assertEquals(-90f, arc.startAngle, 0);
        assertEquals(180f, arc.sweepAngle, 0);
        assertEquals(Color.RED, arc.paint.getColor());

        int arcs = canvas.getArcPaintHistoryCount();
        canvas.resetCanvasHistory();
        ring._clearprogress();
        assertEquals(0, ring._progress);
        assertEquals(arcs, canvas.getArcPaintHistoryCount());
        assertEquals(Color.YELLOW, canvas.getDrawnCircle(0).paint.getColor());
    }

    /** {first column, height} of each bar of that colour, left to right. */
    private static List<int[]> bars(Bitmap b, int color) {
        List<int[]> heights = new ArrayList<>();
        int last = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            int n = 0;
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == color) n++;
            if (n > 0 && last == 0) heights.add(new int[] {x, n});
            last = n;
        }
        return heights;
    }

    @Test
    public void barsStandSideBySideInTheirColoursWithHeightsFollowingTheValues() throws Exception {
        charts._bardata data = new charts._bardata();
        data.Initialize();
        data.Target = panel(600, 400);
        data.BarsWidth = 120;
        charts._addbarcolor(null, data, Color.BLUE);
        charts._addbarcolor(null, data, Color.RED);
        charts._addbarpoint(null, data, "1", new float[] {20, 60});
        charts._addbarpoint(null, data, "2", new float[] {40, 10});
        charts._graph graph = new charts._graph();
        graph.Initialize();
        graph.YEnd = 100;
        graph.YInterval = 10;
        graph.AxisColor = Color.BLACK;
        charts._drawbarschart(null, graph, data, Color.GRAY);

        Bitmap b = ((BitmapDrawable) data.Target.getBackground()).getBitmap();
        List<int[]> blue = bars(b, Color.BLUE), red = bars(b, Color.RED);
        assertEquals(2, blue.size());
        assertEquals(2, red.size());
        assertTrue(blue.get(0)[0] < red.get(0)[0] && red.get(0)[0] < blue.get(1)[0] && blue.get(1)[0] < red.get(1)[0]);
        int unit = blue.get(0)[1] / 2;
        assertTrue(unit > 5);
        assertEquals(4 * unit, blue.get(1)[1], 2);
        assertEquals(6 * unit, red.get(0)[1], 2);
        assertEquals(unit, red.get(1)[1], 2);
        assertEquals(Color.GRAY, b.getPixel(1, 1));
    }
}
