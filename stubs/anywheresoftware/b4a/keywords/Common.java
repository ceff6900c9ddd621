// B4A runtime replacement: the B4A keywords (Common) that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    private static final Random random = new Random();

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Red = 0xFFFF0000,
                Blue = 0xFF0000FF, Yellow = 0xFFFFFF00, Gray = 0xFF888888;

        public static int RGB(int r, int g, int b) {
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }

        public static int ARGB(int a, int r, int g, int b) {
            return (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL, CENTER = android.view.Gravity.CENTER,
                CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    }

    public static class Bit {
        public static int Or(int a, int b) { return a | b; }
        public static int And(int a, int b) { return a & b; }
        public static int ShiftLeft(int n, int shift) { return n << shift; }
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
                CANCEL = DialogInterface.BUTTON_NEUTRAL;
    }

    public static class Typeface {
        private static final HashMap<String, android.graphics.Typeface> cache = new HashMap<String, android.graphics.Typeface>();

        public static android.graphics.Typeface LoadFromAssets(String fileName) {
            android.graphics.Typeface tf = cache.get(fileName);
            if (tf == null) {
                tf = android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
                cache.put(fileName, tf);
            }
            return tf;
        }
    }

    public static class DateTime {
        private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", BA.cul);
        private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", BA.cul);

        public static long getNow() { return System.currentTimeMillis(); }
        public static String Date(long ticks) { return dateFormat.format(new java.util.Date(ticks)); }
        public static String Time(long ticks) { return timeFormat.format(new java.util.Date(ticks)); }
        public static String getDateFormat() { return dateFormat.toPattern(); }
        public static void setDateFormat(String pattern) { dateFormat = new SimpleDateFormat(pattern, BA.cul); }
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getHeight() * percentage / 100);
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        BitmapWrapper b = new BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Floor(double value) { return Math.floor(value); }
    public static boolean Not(boolean value) { return !value; }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity given as its class (a module's getObject()), an Intent or a class name. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context context = ba.activity != null ? ba.activity : ba.context;
        Intent intent;
        if (activity instanceof Intent) {
            intent = (Intent) activity;
        } else {
            Class<?> cls = activity instanceof Class ? (Class<?>) activity : Class.forName(
                    String.valueOf(activity).contains(".") ? String.valueOf(activity)
                            : context.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul));
            intent = new Intent(context, cls);
        }
        if (ba.activity == null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Calls the sub of the activity once it runs: at once when it is resumed, else after it starts. */
    public static void CallSubDelayed(BA ba, Object component, String sub) throws Exception {
        final Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        final String event = sub.toLowerCase(BA.cul);
        Runnable call = new Runnable() {
            public void run() {
                processBAOf(cls).raiseEvent2(null, true, event, true);
            }
        };
        BA target = processBAOf(cls);
        if (target != null && !target.isActivityPaused()) {
            BA.handler.post(call);
        } else {
            BA.addToWaitingForResume(cls.getName(), call);
            StartActivity(ba, cls);
        }
    }

    private static BA processBAOf(Class<?> cls) {
        try {
            return (BA) cls.getField("processBA").get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A modal message box with an OK button. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        anywheresoftware.b4a.Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create());
    }

    /** A modal list: returns the index of the item chosen, or DialogResponse.CANCEL. */
    public static int InputList(anywheresoftware.b4a.objects.collections.List items, CharSequence title, int checkedItem, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        // checkedItem is ignored here and a plain item list is shown, unlike B4A, whose InputList
        // shows a single-choice list with that index preselected (-1 for none).
        anywheresoftware.b4a.Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setTitle(title)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result[0] = which;
                    }
                }).create());
        return result[0];
    }
}
