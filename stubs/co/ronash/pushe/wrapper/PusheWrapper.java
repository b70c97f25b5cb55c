// Stand-in for the Pushe push-notification library (outside code): it does nothing (this app gets no
// push messages here).
package co.ronash.pushe.wrapper;

import anywheresoftware.b4a.BA;

public class PusheWrapper {
    /**
     * The body is empty here, whereas the real Pushe initialize registers the app with the Pushe
     * service.
     */
    public void initialize(BA ba) {
    }
}
