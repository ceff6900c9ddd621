/*
 * Keeps the app's settings as one process-wide string map, stored in the settings.txt file in
 * internal storage. Every accessor calls _loadsettings first, so the file is read on the first
 * access only. _setsetting changes the map in memory, and nothing reaches disk until _savesettings
 * writes the whole map back.
 */
package com.ralmelin.millionquestions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class statemanager {
private static statemanager mostCurrent = new statemanager();
public static anywheresoftware.b4a.objects.collections.Map _settings = null;
public static String _settingsfilename = "";
public Common __c = null;
public com.ralmelin.millionquestions.main _main = null;
public com.ralmelin.millionquestions.myresult _myresult = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _process_globals() throws Exception{
// The Map created here is not yet initialized, so the first _loadsettings call still reads the
// file. _process_globals must run before any other method, or _settings is null.
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfilename = "settings.txt";
return "";
}
/**
 * Reads the settings file of File.DirInternal once; with no file the settings start empty.
 */
public static String  _loadsettings(anywheresoftware.b4a.BA _ba) throws Exception{
if (_settings.IsInitialized()) {
return "";
}
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) {
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
} else {
_settings.Initialize();
}
return "";
}
public static String  _getsetting2(anywheresoftware.b4a.BA _ba,String _key,String _defaultvalue) throws Exception{
_loadsettings(_ba);
// If the key is absent, the default is returned; otherwise the stored value is returned in its
// string form.
return BA.ObjectToString(_settings.GetDefault((Object)(_key),(Object)(_defaultvalue)));
}
public static String  _setsetting(anywheresoftware.b4a.BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
// Putting a key that already exists replaces its earlier value.
_settings.Put((Object)(_key),(Object)(_value));
return "";
}
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
_loadsettings(_ba);
// WriteMap replaces the file with the full current map, including values loaded from it earlier.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,_settings);
return "";
}
}
