// Stand-in for the B4A runtime (outside code): Panel, a BALayout that holds views at absolute
// positions, in the order they were added (GetView(i)).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(new BALayout(ba.getContext()));
        }
        super.innerInitialize(ba, eventName, true);
    }

    /** Adds the view at left, top with width, height (pixels). */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Loads the layout file into this panel; see LayoutBuilder. */
    public void LoadLayout(String layoutFile, BA ba) {
        LayoutBuilder.loadLayout(layoutFile, getObject(), ba);
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper view = new ConcreteViewWrapper();
        view.setObject(getObject().getChildAt(index));
        return view;
    }

    /** Every view inside the panel, at any depth: each view comes before its own children. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> views = new ArrayList<View>();
        collect(getObject(), views);
        return new BA.IterableList() {
            public Object Get(int index) {
                return views.get(index);
            }

            public int getSize() {
                return views.size();
            }
        };
    }

    private static void collect(ViewGroup group, ArrayList<View> views) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            views.add(child);
            if (child instanceof ViewGroup) {
                collect((ViewGroup) child, views);
            }
        }
    }
}
