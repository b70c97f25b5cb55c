// Stand-in for the B4A runtime (outside code): Button, which besides Click raises Down when pressed
// and Up when released (eventName_down / eventName_up, with the button as sender).
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(new Button(ba.getContext()));
        }
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_down") || ba.subExists(eventName + "_up")) {
            getObject().setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_DOWN) {
                        ba.raiseEvent(v, eventName + "_down");
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        ba.raiseEvent(v, eventName + "_up");
                    }
                    return false;
                }
            });
        }
    }
}
