// Stand-in for the B4A runtime (outside code): the KeyCodes keyword (Android's key codes).
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
