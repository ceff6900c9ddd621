/*
 * Code module holding process-wide static state that the app's other modules share: final result
 * and time, a path, a camera image and its flag, a store link, a package name, a win message and
 * value, a title and a game id. _process_globals resets each of these to zero, false or an empty
 * string. The instance fields that refer to other modules are never assigned here.
 */
package com.ralmelin.millionquestions;

import anywheresoftware.b4a.keywords.Common;

public class datasource {
private static datasource mostCurrent = new datasource();
public static int _finalres = 0;
public static double _finaltime = 0;
public static String _mypath = "";
public static String _camimg = "";
public static boolean _camuse = false;

public static String _appstorelink = "";
public static String _appapkname = "";
public static boolean _iamout = false;

public static String _winmsg = "";
public static float _winvalue = 0;
public static String _apptitle = "";
public static int _appgameid = 0;
public Common __c = null;
public com.ralmelin.millionquestions.main _main = null;
public com.ralmelin.millionquestions.qshow _qshow = null;
public com.ralmelin.millionquestions.myresult _myresult = null;
public com.ralmelin.millionquestions.dbutils _dbutils = null;
public com.ralmelin.millionquestions.swscore _swscore = null;
public com.ralmelin.millionquestions.statemanager _statemanager = null;
public com.ralmelin.millionquestions.charts _charts = null;
public com.ralmelin.millionquestions.gamehelp _gamehelp = null;
public com.ralmelin.millionquestions.showwiners _showwiners = null;

/**
 * A code module has no object instance, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Returns an empty string after the reset, and leaves the module reference fields untouched.
 */
public static String  _process_globals() throws Exception{
_finalres = 0;
_finaltime = 0;
_mypath = "";
_camimg = "";
_camuse = false;

_appstorelink = "";
_appapkname = "";
_iamout = false;
_winmsg = "";
_winvalue = 0f;
_apptitle = "";
_appgameid = 0;
return "";
}
}
