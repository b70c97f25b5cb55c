// Stand-in for the B4A runtime (outside code): the Activity object of an activity module, which
// wraps the module's BALayout (ba.vg) and raises Activity_Click.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    /** Not initialized: a placeholder that a module replaces with its activity's wrapper. */
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    /** Used in B4A's debug shell only. */
    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        innerInitialize(ba, name.toLowerCase(BA.cul), true);
    }

    /** Adds the view at left, top with width, height (pixels). */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Loads the layout file into the activity; see LayoutBuilder. */
    public void LoadLayout(String layoutFile, BA ba) {
        LayoutBuilder.loadLayout(layoutFile, getObject(), ba);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
