package com.ralmelin.millionquestions;

// PLACEHOLDER: replaced by the real module.
public class charts {
    public static class _bardata { public boolean IsInitialized; public anywheresoftware.b4a.objects.PanelWrapper Target; public int BarsWidth; public boolean Stacked; public void Initialize() {} }
    public static class _graph { public String Title, XAxis, YAxis; public float YStart, YEnd, YInterval; public int AxisColor; public void Initialize() {} }
    public static String _process_globals() throws Exception { return ""; }
    public static String _addbarcolor(anywheresoftware.b4a.BA ba, _bardata d, int c) { return ""; }
    public static String _addbarpoint(anywheresoftware.b4a.BA ba, _bardata d, String x, float[] v) { return ""; }
    public static String _drawbarschart(anywheresoftware.b4a.BA ba, _graph g, _bardata d, int c) { return ""; }
}
