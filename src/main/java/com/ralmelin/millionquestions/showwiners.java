package com.ralmelin.millionquestions;

// PLACEHOLDER: replaced by the real activity.
public class showwiners extends android.app.Activity {
    public static showwiners mostCurrent;
    public static anywheresoftware.b4a.BA processBA;
    public static Class<?> getObject() { return showwiners.class; }
    public static String _process_globals() throws Exception { return ""; }
}
