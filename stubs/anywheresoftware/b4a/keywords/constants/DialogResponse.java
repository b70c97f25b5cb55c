// Stand-in for the B4A runtime (outside code): the DialogResponse keyword, the button that closed
// a dialog (the same values as Android's DialogInterface.BUTTON_*).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
