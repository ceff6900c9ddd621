// Stand-in for the StartApp ads library (ads are not rebuilt): it shows nothing.
package b4a.lib.startappplus;

import anywheresoftware.b4a.BA;

public class StartAppPlus {
    public void Initialize(BA ba, String developerId, String appId) {
    }

    public void ShowSlider() {
    }

    public void ShowSplash2(BA ba, String title) {
    }

    public void onPause() {
    }
}
