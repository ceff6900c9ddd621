/*
 * Turns a file name in the internal cache directory into a content uri through the support library
 * FileProvider, so another app can be handed the file without access to this app's storage.
 */
package com.ralmelin.millionquestions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class fileprovider {

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * The content uri of a file in File.DirInternalCache, served by the FileProvider of the manifest,
 * so that the app that receives a share (with the read grant of its intent) can open it.
 */
public static Object  _getfileuri(BA _ba,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fp = new anywheresoftware.b4j.object.JavaObject();
// getUriForFile is static, so only static access is set up and no instance is created.
_fp.InitializeStatic("android.support.v4.content.FileProvider");
return _fp.RunMethod("getUriForFile",new Object[]{(Object)(_ba.context),(Object)("com.ralmelin.millionquestions.provider"),(Object)(new java.io.File(Common.File.getDirInternalCache(),_filename))});
}
}
