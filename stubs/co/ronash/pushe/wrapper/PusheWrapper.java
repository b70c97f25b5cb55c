// Stand-in for the Pushe push-notification library (outside code): it does nothing (this app gets no
// push messages here); initialize only records that it was called.
package co.ronash.pushe.wrapper;

import anywheresoftware.b4a.BA;

public class PusheWrapper {
    private boolean initialized;

    public void initialize(BA ba) {
        initialized = true;
    }
}
