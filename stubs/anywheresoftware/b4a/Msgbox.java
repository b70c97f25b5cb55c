// Stand-in for the B4A runtime (outside code): what makes B4A's dialogs modal. showAndWait shows
// a dialog and runs the main thread's messages in a nested loop until the dialog is closed, so
// the caller gets the answer as the return value of Msgbox2 etc. The loop waits for messages that
// are due; under Robolectric (whose clock stands still) a test posts its answer, e.g. a Runnable
// that clicks the dialog's button, before it triggers the dialog.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    /** True while dismiss is closing the dialogs; activities reset it. */
    public static boolean isDismissing;

    /** The dialogs that showAndWait is waiting on, innermost last. */
    private static final ArrayList<Dialog> waiting = new ArrayList<Dialog>();

    /**
     * Shows the dialog (on the main thread) and returns once it is dismissed, running the main
     * thread's messages meanwhile as Looper.loop does.
     */
    public static void showAndWait(Dialog dialog) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Modal dialogs can only be shown from the main thread.");
        }
        dialog.show();
        waiting.add(dialog);
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            recycle.setAccessible(true);
            while (dialog.isShowing()) {
                Message message = (Message) next.invoke(queue);
                if (message == null) {
                    break; // the queue is quitting
                }
                message.getTarget().dispatchMessage(message);
                recycle.invoke(message);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            waiting.remove(dialog);
        }
    }

    /**
     * Closes the dialogs that showAndWait is waiting on (the activities call it with true when
     * they pause); false leaves them open.
     */
    public static void dismiss(boolean closeDialogs) {
        if (!closeDialogs) {
            return;
        }
        isDismissing = true;
        for (Dialog dialog : new ArrayList<Dialog>(waiting)) {
            dialog.dismiss();
        }
    }
}
