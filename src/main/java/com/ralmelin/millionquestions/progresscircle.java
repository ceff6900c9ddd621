/*
 * Keeps a countdown ring's state and repaints it on a square panel. _initialize creates the panel
 * inside the parent at size by size and draws an empty ring. _setprogress and _clearprogress
 * change the swept angle and call _draw, which clears the bitmap and repaints the ring, the arc
 * and the centre image from the fields each time. _initialize must run before any other method,
 * because they all use the panel and canvas it creates.
 */
package com.ralmelin.millionquestions;

import anywheresoftware.b4a.BA;

/**
 * The countdown ring, drawn on its own panel: a ring in color2 (the time left) that color1 covers
 * clockwise from the top as the progress grows, with the bitmap, if any, in the middle.
 */
public class progresscircle {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public int _width = 0;
public int _color1 = 0;
public int _color2 = 0;
public int _progress = 0;
/**
 * A single anti-aliased paint reused for every arc. _draw sets its style, width and colour each
 * time.
 */
private final android.graphics.Paint _arcpaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

public String _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,int _left,int _top,int _size,int _width,int _color1,int _color2,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
ba = _ba;
this._width = _width;
this._color1 = _color1;
this._color2 = _color2;
_bmp = _bitmap;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
// The panel is square, so _draw can use the bitmap width as both width and height.
_parent.AddView((android.view.View)(_pnl.getObject()),_left,_top,_size,_size);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_pnl.getObject()));
_progress = (int) (0);
_draw();
return "";
}
public String _bringtofront() throws Exception{
_pnl.BringToFront();
return "";
}
public String _clearprogress() throws Exception{
_progress = (int) (0);
_draw();
return "";
}
/** degrees: 0 (nothing elapsed) to 360 (the whole ring). */
public String _setprogress(int _degrees) throws Exception{
// Clamped, so 400 becomes 360 and -5 becomes 0.
_progress = Math.max(0, Math.min(360, _degrees));
_draw();
return "";
}
private String _draw() throws Exception{
android.graphics.Bitmap _b = _cvs.getBitmap().getObject();
float _size = _b.getWidth();
// A stroke is centred on its path, so the radius and the arc bounds are inset by half the width to
// keep the whole ring inside the panel. A size of 100 and a width of 10 give a radius of 45.
float _half = _width/(float)2;
// Drawing adds to the bitmap, so without this clear a shorter arc would leave the old one visible.
_b.eraseColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvs.DrawCircle(_size/2,_size/2,_size/2-_half,_color2,anywheresoftware.b4a.keywords.Common.False,_width);
if (_progress>0) {
_arcpaint.setStyle(android.graphics.Paint.Style.STROKE);
_arcpaint.setStrokeWidth(_width);
_arcpaint.setColor(_color1);
// Starting at -90 begins the sweep at the top, and a positive sweep runs clockwise in Android's
// y-down coordinates.
_cvs.canvas.drawArc(new android.graphics.RectF(_half,_half,_size-_half,_size-_half),-90,_progress,false,_arcpaint);
}
if (_bmp.IsInitialized()) {
// The bitmap is scaled into the square inside the ring, inset by the full ring width: 10 to 90 for
// a size of 100 and a width of 10.
_cvs.canvas.drawBitmap(_bmp.getObject(),null,new android.graphics.Rect(_width,_width,(int) (_size-_width),(int) (_size-_width)),null);
}
// Makes the panel redraw with the updated bitmap.
_pnl.Invalidate();
return "";
}
}
