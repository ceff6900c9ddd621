// B4A runtime replacement: the text members shared by labels and buttons.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float size) { getObject().setTextSize(size); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
    public void setGravity(int gravity) { getObject().setGravity(gravity); }
    public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }
}
