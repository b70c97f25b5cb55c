// Stand-in for the B4A runtime (outside code): ScrollView, a vertical ScrollView around one inner
// panel (a BALayout as wide as the ScrollView) whose height is the scrolled height.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** A scroll view (raising no events) whose inner panel is height pixels tall. */
    public void Initialize(BA ba, int height) {
        ScrollView view = new ScrollView(ba.getContext());
        view.addView(new BALayout(ba.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setObject(view);
        innerInitialize(ba, "", true);
    }

    /** The inner panel, which holds the scrolled views. */
    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
