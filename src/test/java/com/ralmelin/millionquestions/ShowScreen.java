/*
 * A plain main hands the output folder to the Robolectric test through the screens.dir system
 * property, runs that one test with JUnit and turns the result into the process exit code. The
 * test calls Device.newProcess before Device.start and then reads main.mostCurrent.layout. It
 * prints the view tree depth-first, with two more spaces of indent per level. It then draws the
 * window's decor view into an ARGB bitmap, which is written as a PNG.
 */
package com.ralmelin.millionquestions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: builds main under Robolectric in landscape, lets its layout and Activity_Create run,
 * prints each view of the screen and saves the screen as <dir>/main.png. Not a test: run it with
 * mvn test-compile exec:exec@start (the README says so).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {
    public static void main(String[] args) {
        // With no argument the folder falls back to target/screens, the same default that show
        // uses when the property is absent.
        System.setProperty("screens.dir", args.length > 0 ? args[0] : "target/screens");
        Result result = JUnitCore.runClasses(ShowScreen.class);
        // Only failure traces go to stderr, and any failure gives exit status 1.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        Device.newProcess();
        main activity = Device.start(main.class);
        View root = activity.getWindow().getDecorView();
        print(main.mostCurrent.layout, "");
        // The bitmap takes the decor view's size after layout; a width or height of zero would
        // make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main.png"))) {
            // PNG is lossless, so the quality value 100 has no effect here.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, "main.png").getAbsolutePath());
    }

    private static void print(View v, String indent) {
        // TextView subclasses such as Button also print their text in quotes.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Left and top are relative to the parent view, not to the screen.
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getLeft() + "," + v.getTop() + " "
                + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
