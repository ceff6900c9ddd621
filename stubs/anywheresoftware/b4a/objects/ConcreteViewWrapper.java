// B4A runtime replacement: a wrapper for any view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ConcreteViewWrapper extends ViewWrapper<View> {
    @Override
    protected View createView(BA ba) {
        return new View(ba.context);
    }
}
