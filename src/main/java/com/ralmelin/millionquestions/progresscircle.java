package com.ralmelin.millionquestions;

// PLACEHOLDER: replaced by the real class.
public class progresscircle {
    public String _initialize(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ActivityWrapper parent, int left, int top, int size, int width, int c1, int c2, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper b) { return ""; }
    public String _bringtofront() { return ""; }
    public String _clearprogress() { return ""; }
    public String _setprogress(int p) { return ""; }
}
