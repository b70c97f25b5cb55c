// Stand-in for the InputMenu library (outside code): a modal list of choices.
package com.tchart.inputmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class InputMenuWrapper {

    /**
     * Shows the items as a list dialog with the title on the current activity and waits (the main
     * thread's messages keep running) until the user picks one or cancels. Returns the chosen
     * index, or -1 when the dialog is cancelled.
     */
    public static int Show(List items, String title, BA ba) {
        Activity activity = ba.getActivity();
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        }
        final int[] chosen = {-1};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        chosen[0] = which;
                        d.dismiss();
                    }
                })
                .create();
        Msgbox.showAndWait(dialog);
        return chosen[0];
    }
}
