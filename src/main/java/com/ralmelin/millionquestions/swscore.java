package com.ralmelin.millionquestions;

// PLACEHOLDER: replaced by the real activity.
public class swscore extends android.app.Activity {
    public static swscore mostCurrent;
    public static anywheresoftware.b4a.BA processBA;
    public static Class<?> getObject() { return swscore.class; }
    public static String _process_globals() throws Exception { return ""; }
}
