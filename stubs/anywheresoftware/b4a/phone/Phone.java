// Stand-in for the B4A Phone library (outside code): the device's SDK version, the browser
// intent, and wake locks held over PowerManager.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Intents that other apps answer. */
    public static class PhoneIntents {
        /** Opens url in the browser when started. */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /**
     * Keeps the CPU running (a partial wake lock). The lock is shared by every instance, so a
     * new instance can release the lock an older one took.
     */
    public static class PhoneWakeState {
        private static PowerManager.WakeLock partialLock;

        public void PartialLock(BA ba) {
            if (partialLock == null) {
                PowerManager pm = (PowerManager) ba.getContext().getSystemService(Context.POWER_SERVICE);
                partialLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
            }
            if (!partialLock.isHeld()) {
                partialLock.acquire();
            }
        }

        public void ReleasePartialLock() {
            if (partialLock != null && partialLock.isHeld()) {
                partialLock.release();
            }
        }
    }
}
