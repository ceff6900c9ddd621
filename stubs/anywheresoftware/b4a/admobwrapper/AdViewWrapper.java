// Stand-in for the AdMob banner (ads are not rebuilt): a plain empty view in the banner's place.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    public void Initialize(BA ba, String eventName, String adUnitId) {
        setObject(new View(ba.context));
    }

    /**
     * Requests no ad, unlike AdMob's LoadAd.
     */
    public void LoadAd() {
    }
}
