// Stand-in for the B4A runtime (outside code): ScrollView, a vertical ScrollView around one inner
// panel (a BALayout as wide as the ScrollView) whose height is the scrolled height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** A scroll view (raising no events) whose inner panel is height pixels tall. */
    public void Initialize(BA ba, int height) {
        setObject(newScrollView(ba, height));
        innerInitialize(ba, "", true);
    }

    /** A layout file's ScrollView (inner panel 0 high); raises name_ScrollChanged(position) if the module has it. */
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(newScrollView(ba, 0));
        }
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_scrollchanged")) {
            getObject().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    ba.raiseEvent(getObject(), eventName + "_scrollchanged", y);
                }
            });
        }
    }

    private static ScrollView newScrollView(BA ba, int height) {
        ScrollView view = new ScrollView(ba.getContext());
        view.addView(new BALayout(ba.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    /** The inner panel, which holds the scrolled views. */
    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
