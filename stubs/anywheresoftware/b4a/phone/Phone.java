// B4A runtime replacement: the Phone library's vibration and wake locks.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneVibrate {
        public void Vibrate(BA ba, long milliseconds) {
            ((Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
        }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock keepAlive, partial;

        @SuppressWarnings("deprecation")
        public void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            keepAlive = power(ba).newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
                    | PowerManager.ON_AFTER_RELEASE, "B4A:KeepAlive");
            keepAlive.acquire();
        }

        public void PartialLock(BA ba) {
            ReleasePartialLock();
            partial = power(ba).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:Partial");
            partial.acquire();
        }

        public void ReleaseKeepAlive() {
            if (keepAlive != null && keepAlive.isHeld())
                keepAlive.release();
            keepAlive = null;
        }

        public void ReleasePartialLock() {
            if (partial != null && partial.isHeld())
                partial.release();
            partial = null;
        }

        private static PowerManager power(BA ba) {
            return (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
        }
    }
}
