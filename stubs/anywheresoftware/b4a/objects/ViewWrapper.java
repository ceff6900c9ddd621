// B4A runtime replacement: the base of the view wrappers. Left, Top, Width and Height are the
// view's BALayout layout params, so they can be read as soon as the view is added.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;

    /** Creates the view; its <EventName>_click sub handles taps. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        setObject(createView(ba));
        lastId++;
        final String event = eventName.toLowerCase(BA.cul) + "_click";
        // Only the _click event is wired. B4A's views also raise <EventName>_longclick.
        if (eventName.length() > 0 && ba.subExists(event)) {
            getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ViewWrapper.this.ba.raiseEvent(v, event);
                }
            });
        }
    }

    protected abstract T createView(BA ba);

    private BALayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = lp == null ? new BALayout.LayoutParams(0, 0, 0, 0)
                : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
        getObject().setLayoutParams(p);
        return p;
    }

    private void update() {
        getObject().requestLayout();
    }

    public int getLeft() { return params().left; }
    public void setLeft(int left) { params().left = left; update(); }
    public int getTop() { return params().top; }
    public void setTop(int top) { params().top = top; update(); }
    public int getWidth() { return params().width; }
    public void setWidth(int width) { params().width = width; update(); }
    public int getHeight() { return params().height; }
    public void setHeight(int height) { params().height = height; update(); }

    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }

    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void setBackground(Drawable drawable) { getObject().setBackground(drawable); }
    public Drawable getBackground() { return getObject().getBackground(); }

    public void SetBackgroundImage(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void BringToFront() {
        getObject().bringToFront();
        if (getObject().getParent() instanceof View)
            ((View) getObject().getParent()).invalidate();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public void Invalidate() { getObject().invalidate(); }
}
