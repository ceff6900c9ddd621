// B4A runtime replacement: loads a layout from assets/<name>.bal, a plain text form of this
// replacement's own: one view a line, "Type name parent left top width height [text]", with
// positions and sizes in dip and the parent "activity" or an earlier panel. Lines starting with #
// are comments. Each view is bound to the activity's _<name> field, its <name>_click sub handles
// taps, and designerscripts.LS_<name>.LS_general runs when it exists.
package anywheresoftware.b4a.keywords;

import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup root) throws Exception {
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
        parents.put("activity", root);
        String file = name.toLowerCase(BA.cul);
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                BA.applicationContext.getAssets().open(file + ".bal"), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#"))
                    continue;
                String[] f = line.split("\\s+", 8);
                String viewName = f[1].toLowerCase(BA.cul);
                ViewWrapper<?> vw = bind(ba, f[0], viewName);
                vw.Initialize(ba, f[1]);
                if (f.length > 7 && vw instanceof TextViewWrapper)
                    ((TextViewWrapper<?>) vw).setText(f[7]);
                parents.get(f[2].toLowerCase(BA.cul)).addView(vw.getObject(), new BALayout.LayoutParams(
                        dip(f[3]), dip(f[4]), dip(f[5]), dip(f[6])));
                if (vw.getObject() instanceof ViewGroup)
                    parents.put(viewName, (ViewGroup) vw.getObject());
                views.put(viewName, new ViewWrapperAndAnchor(vw));
            }
        } finally {
            reader.close();
        }
        layoutWidth = root.getWidth();
        layoutHeight = root.getHeight();
        Class<?> script;
        try {
            script = Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException e) {
            return;
        }
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, layoutWidth, layoutHeight, Common.Density);
    }

    private static int dip(String value) {
        return Common.DipToCurrent(Integer.parseInt(value));
    }

    /** The wrapper in the activity's _<name> field, else a new one of the view's type. */
    private static ViewWrapper<?> bind(BA ba, String type, String viewName) throws Exception {
        Field field = null;
        try {
            field = ba.activity.getClass().getField("_" + viewName);
        } catch (NoSuchFieldException e) {
            // a view that the code doesn't bind
        }
        Object wrapper = field == null ? null : field.get(ba.activity);
        if (wrapper == null) {
            wrapper = Class.forName("anywheresoftware.b4a.objects." + type + "Wrapper").getDeclaredConstructor().newInstance();
            if (field != null)
                field.set(ba.activity, wrapper);
        }
        return (ViewWrapper<?>) wrapper;
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales position, size and text by 1 + rate x ((100%x + 100%y) / (320dip + 430dip) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / (double) (Common.DipToCurrent(320) + Common.DipToCurrent(430)) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.setLeft((int) (vw.getLeft() * scale));
            vw.setTop((int) (vw.getTop() * scale));
            vw.setWidth((int) (vw.getWidth() * scale));
            vw.setHeight((int) (vw.getHeight() * scale));
            if (vw instanceof TextViewWrapper)
                ((TextViewWrapper<?>) vw).setTextSize((float) (((TextViewWrapper<?>) vw).getTextSize() * scale));
        }
    }
}
