package com.ralmelin.millionquestions;

// PLACEHOLDER: replaced by the real activity.
public class gamehelp extends android.app.Activity {
    public static gamehelp mostCurrent;
    public static anywheresoftware.b4a.BA processBA;
    public static Class<?> getObject() { return gamehelp.class; }
    public static String _process_globals() throws Exception { return ""; }
}
