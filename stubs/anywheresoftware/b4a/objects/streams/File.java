// B4A runtime replacement: File. File.DirAssets names the APK's assets.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().getAbsolutePath(); }
    public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().getAbsolutePath(); }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).getAbsolutePath();
    }

    public static boolean Exists(String dir, String fileName) {
        if (dir.equals(ASSETS)) {
            try {
                OpenInputStream(dir, fileName).close();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static InputStream OpenInputStream(String dir, String fileName) throws java.io.IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws java.io.IOException {
        InputStream in = OpenInputStream(dirSource, fileSource);
        try {
            OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0)
                    out.write(buffer, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws java.io.IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    /** A map of strings kept as a properties file (UTF-8). */
    public static anywheresoftware.b4a.objects.collections.Map ReadMap(String dir, String fileName) throws java.io.IOException {
        java.util.Properties props = new java.util.Properties();
        InputStream in = OpenInputStream(dir, fileName);
        try {
            props.load(new java.io.InputStreamReader(in, "UTF-8"));
        } finally {
            in.close();
        }
        anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
        map.Initialize();
        for (String key : props.stringPropertyNames())
            map.Put(key, props.getProperty(key));
        return map;
    }

    public static void WriteMap(String dir, String fileName, anywheresoftware.b4a.objects.collections.Map map) throws java.io.IOException {
        java.util.Properties props = new java.util.Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            props.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        java.io.Writer out = new java.io.OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), "UTF-8");
        try {
            props.store(out, null);
        } finally {
            out.close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws java.io.IOException {
            getObject().close();
        }
    }
}
