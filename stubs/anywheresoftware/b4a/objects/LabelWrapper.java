// B4A runtime replacement: Label.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView createView(BA ba) {
        TextView tv = new TextView(ba.context);
        tv.setPadding(0, 0, 0, 0);
        return tv;
    }
}
