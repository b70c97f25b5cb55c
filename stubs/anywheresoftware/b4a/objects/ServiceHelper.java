// Stand-in for the B4A runtime (outside code): the helper that B4A's service modules create, and
// StarterHelper, which lets modules wait for a Starter service. This app has no Starter service,
// so nothing waits: activities lay out at once and services start at once.
package anywheresoftware.b4a.objects;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    /** Process-wide setup of B4A's services: none is needed here. */
    public static void init() {
    }

    public static class StarterHelper {
        /** True: the activity goes on to wait for its layout now (no Starter service to wait for). */
        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean fromNewIntent) {
            return true;
        }

        /** True: the service raises service_create now. */
        public static boolean startFromServiceCreate(BA ba, boolean delayed) {
            return true;
        }

        /** Runs the service's start now and returns true. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** A start that waits for the Starter service: with none, it runs from the main thread's queue. */
        public static void addWaitForLayout(Runnable runnable) {
            BA.handler.post(runnable);
        }

        /** Called when a waiting start has run: nothing more is waiting. */
        public static void removeWaitForLayout() {
        }
    }
}
