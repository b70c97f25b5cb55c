// Stand-in for the B4A runtime (outside code): Label, a TextView.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    /** A new label's text is centred vertically, from the left. */
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            TextView view = new TextView(ba.getContext());
            view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setObject(view);
        }
        super.innerInitialize(ba, eventName, true);
    }
}
