// Stand-in for the MaterialDialogs library (outside code): a dialog that MaterialDialogBuilderWrapper.Show made.
package de.amberhome.materialdialogs;

import android.app.Dialog;
import android.widget.ProgressBar;

import anywheresoftware.b4a.AbsObjectWrapper;

/** The actions that Name_ButtonPressed(dialog, action) reports. */
public class MaterialDialogWrapper extends AbsObjectWrapper<Dialog> {
    public static final String ACTION_POSITIVE = "POSITIVE";
    public static final String ACTION_NEGATIVE = "NEGATIVE";
    public static final String ACTION_NEUTRAL = "NEUTRAL";

    private ProgressBar progressBar;

    void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void Show() {
        getObject().show();
    }

    /** Closes the dialog; does nothing when there is none yet. */
    public void Dismiss() {
        Dialog dialog = getObjectOrNull();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Sets the value of the dialog's determinate progress bar. */
    public void setCurrentProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
