/*
 * Draws a bar chart onto a panel's canvas. A caller fills a _graph with the title, axis names, Y
 * range, grid step and axis colour, and a _bardata with the target panel, bar width, stacking
 * mode, colours and points. _addbarcolor and _addbarpoint append to that _bardata, and
 * _drawbarschart paints everything in one pass, using _ypos to turn each value into a pixel row.
 * Nothing is kept between calls except what the two structures hold, so a redraw is just another
 * call to _drawbarschart.
 */
package com.ralmelin.millionquestions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class charts {
private static charts mostCurrent = new charts();
public Common __c = null;

/**
 * Bar settings and data. Initialize must run first, because it creates the Colors and Points lists
 * that _addbarcolor and _addbarpoint append to.
 */
public static class _bardata {
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper Target;
/**
 * A value of 0 or less lets _drawbarschart use 60% of a slot. A positive value is capped at 80% of
 * the slot.
 */
public int BarsWidth;
public boolean Stacked;
public anywheresoftware.b4a.objects.collections.List Colors;
public anywheresoftware.b4a.objects.collections.List Points;
public void Initialize() {
IsInitialized = true;
Target = new anywheresoftware.b4a.objects.PanelWrapper();
BarsWidth = 0;
Stacked = false;
Colors = new anywheresoftware.b4a.objects.collections.List();
Colors.Initialize();
Points = new anywheresoftware.b4a.objects.collections.List();
Points.Initialize();
}
}
/**
 * One X position: its label and its values, drawn as one bar or one stacked segment per value.
 */
public static class _barpoint {
public boolean IsInitialized;
public String X;
public float[] YValues;
public void Initialize() {
IsInitialized = true;
X = "";
YValues = new float[0];
}
}
/**
 * Axis settings. YStart maps to the bottom of the plot and YEnd to its top, and a YInterval of 0
 * or less draws no grid.
 */
public static class _graph {
public boolean IsInitialized;
public String Title;
public String XAxis;
public String YAxis;
public float YStart;
public float YEnd;
public float YInterval;
public int AxisColor;
public void Initialize() {
IsInitialized = true;
Title = "";
XAxis = "";
YAxis = "";
YStart = 0f;
YEnd = 0f;
YInterval = 0f;
AxisColor = 0;
}
}

/**
 * A code module has no instance to hand out, so asking for one always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _process_globals() throws Exception{
return "";
}
public static String  _addbarcolor(BA _ba,_bardata _bd,int _color) throws Exception{
_bd.Colors.Add((Object)(_color));
return "";
}
/**
 * The caller's array is stored as is, so later changes to it show up in the next draw.
 */
public static String  _addbarpoint(BA _ba,_bardata _bd,String _x,float[] _yvalues) throws Exception{
_barpoint _p = new _barpoint();
_p.Initialize();
_p.X = _x;
_p.YValues = _yvalues;
_bd.Points.Add((Object)(_p));
return "";
}
/**
 * Draws on Target: the title, the Y axis name above the axis, a grid line with its label every
 * YInterval from YStart to YEnd, then for each point its bar (one per value, side by side, or the
 * values stacked), the value i in colour i, with the X label below and the X axis name under it.
 */
public static String  _drawbarschart(BA _ba,_graph _g,_bardata _bd,int _backcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
android.graphics.Typeface _tf = Common.Typeface.LoadFromAssets("DroidNaskh-Regular.ttf");
int _w = _bd.Target.getWidth();
int _h = _bd.Target.getHeight();
int _ts = Common.DipToCurrent((int) (14));
int _x0 = Common.DipToCurrent((int) (40));
int _x1 = _w-Common.DipToCurrent((int) (10));
// The plot band leaves 3 text heights above it for the title and the Y axis name, and 2.5 below it
// for the X labels and the X axis name. With ts = 14 px and h = 400, the band runs from row 42 to
// row 365.
int _ytop = 3*_ts;
int _ybottom = (int) (_h-_ts*2.5);
// Pixels per Y unit. Rows 42 to 365 with a range of 0 to 100 give a scale of 3.23.
float _scale = (_ybottom-_ytop)/(_g.YEnd-_g.YStart);
int _n = _bd.Points.getSize();
// With no points the divisor stays 1, so the single slot spans the whole width.
float _slot = (_x1-_x0)/(float)Math.max(1,_n);
// Example: 310 px across 5 points gives 62 px slots. That makes 37 px bars by default, or min(50,
// 49.6) = 49 px with a BarsWidth of 50.
int _barw = (int) (_bd.BarsWidth>0 ? Math.min(_bd.BarsWidth,_slot*0.8) : _slot*0.6);
_cvs.Initialize((android.view.View)(_bd.Target.getObject()));
// The background fills the whole panel first, which covers whatever chart was drawn before.
_cvs.DrawRect(new android.graphics.Rect(0,0,_w,_h),_backcolor,Common.True,0);
_cvs.DrawText(_g.Title,_w/(float)2,_ts*1.4f,_tf,16,_g.AxisColor,android.graphics.Paint.Align.CENTER);
_cvs.DrawText(_g.YAxis,_x0,_ytop-_ts*0.5f,_tf,12,_g.AxisColor,android.graphics.Paint.Align.LEFT);
_cvs.DrawText(_g.XAxis,(_x0+_x1)/(float)2,_h-_ts*0.3f,_tf,12,_g.AxisColor,android.graphics.Paint.Align.CENTER);
if (_g.YInterval>0) {
// The YInterval/1000 margin keeps the last line at YEnd when the float steps add up to just above
// it, as adding 0.1 ten times can.
for (float _v = _g.YStart; _v <= _g.YEnd+_g.YInterval/1000; _v += _g.YInterval) {
int _y = _ypos(_g,_v,_ybottom,_scale);
// Grid lines keep the axis RGB but take alpha 0x50, so they show fainter than the axes.
_cvs.DrawLine(_x0-_ts/(float)3,_y,_x1,_y,(_g.AxisColor & 0xFFFFFF) | 0x50000000,1);
_cvs.DrawText(BA.NumberToString(_v),_x0-_ts/(float)2,_y+_ts/(float)3,_tf,10,_g.AxisColor,android.graphics.Paint.Align.RIGHT);
}
}
for (int _i = 0; _i < _n; _i++) {
_barpoint _p = (_barpoint) _bd.Points.Get(_i);
int _m = _p.YValues.length;
// Each group is centred in its slot. Point 0 with 62 px slots is centred at x0 + 31.
float _cx = _x0+_slot*(_i+0.5f);
int _left = (int) (_cx-_barw/(float)2);
// Stacked segments all use the full bar width. Side-by-side bars split it, so 37 px with 3 values
// gives 12 px each.
int _each = _bd.Stacked ? _barw : _barw/Math.max(1,_m);
float _sum = 0;
for (int _j = 0; _j < _m; _j++) {
// Stacked, each segment runs from the running total before it to the total after it, so values 2
// and 3 fill 0 to 2 and 2 to 5. Side by side, every bar starts at 0.
float _lo = _bd.Stacked ? _sum : 0;
_sum = _sum+_p.YValues[_j];
float _hi = _bd.Stacked ? _sum : _p.YValues[_j];
int _bx = _bd.Stacked ? _left : _left+_j*_each;
// The top comes from hi and the bottom from lo, because larger values map to smaller rows. Colour
// j is taken modulo the colour count, so with 2 colours the values 0, 1 and 2 use colours 0, 1 and
// 0.
_cvs.DrawRect(new android.graphics.Rect(_bx,_ypos(_g,_hi,_ybottom,_scale),_bx+_each,_ypos(_g,_lo,_ybottom,_scale)),(Integer) _bd.Colors.Get(_j % _bd.Colors.getSize()),Common.True,0);
}
_cvs.DrawText(_p.X,_cx,_ybottom+_ts*1.1f,_tf,12,_g.AxisColor,android.graphics.Paint.Align.CENTER);
}
// The axes are drawn last so they lie over the bars' left and lower edges.
_cvs.DrawLine(_x0,_ytop,_x0,_ybottom,_g.AxisColor,2);
_cvs.DrawLine(_x0,_ybottom,_x1,_ybottom,_g.AxisColor,2);
return "";
}
/**
 * The value is clamped to the Y range first, so anything past YEnd stops at the top row and
 * anything below YStart sits on the axis. With a scale of 3.23 and a bottom row of 365, the value
 * 50 maps to row 203.
 */
private static int  _ypos(_graph _g,float _v,int _ybottom,float _scale) throws Exception{
return (int) (_ybottom-(Math.max(_g.YStart,Math.min(_g.YEnd,_v))-_g.YStart)*_scale);
}
}
