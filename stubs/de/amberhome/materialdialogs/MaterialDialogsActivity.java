// Stand-in for the MaterialDialogs library (outside code): the activity base class that its dialogs' activities extend.
package de.amberhome.materialdialogs;

import android.app.Activity;

public class MaterialDialogsActivity extends Activity {
}
