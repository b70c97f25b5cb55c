// Stand-in for the UltimateListView library (outside code): a list of panels over android.widget.ListView.
package flm.b4a.ultimatelistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each item is a layout name plus a numeric ID. A layout (AddLayout) names two subs of the module
 * that initialized the list: the creator, raised as creator(layoutName, panel) once for every new
 * row view, which fills the empty panel (usually with LoadLayout), and the filler, raised as
 * filler(id As Long, layoutName, panel, position As Int) each time a row is shown or the content is
 * refreshed. The panel is a BALayout as wide as the list and as tall as the layout's height; rows
 * are recycled by ListView, so a panel is created once and filled many times.
 * Events: EventName_ItemClick(id As Long, position As Int, panel) for rows of clickable layouts, and
 * EventName_Scrolled(firstVisible, visibleCount, totalCount, isShown, reachedEnd) whenever the
 * visible range changes (reachedEnd: the last row is on screen).
 */
public class UltimateListViewWrapper extends ViewWrapper<ListView> {
    private final HashMap<String, RowLayout> layouts = new HashMap<String, RowLayout>();
    private final ArrayList<Item> items = new ArrayList<Item>();
    private Rows adapter;

    private static class RowLayout {
        final int type;
        String creatorSub;
        String fillerSub;
        int height;
        boolean clickable;

        RowLayout(int type) {
            this.type = type;
        }
    }

    private static class Item {
        final String layoutName;
        final long id;

        Item(String layoutName, long id) {
            this.layoutName = layoutName;
            this.id = id;
        }
    }

    /** The byte, int and string options are not used (the app leaves them at 0). */
    public void Initialize(BA ba, byte notUsed1, int notUsed2, String notUsed3, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!keepOldObject) {
            layouts.clear();
            items.clear();
            ListView list = new ListView(ba.getContext());
            list.setDivider(new ColorDrawable(Color.TRANSPARENT));
            list.setDividerHeight(0);
            list.setCacheColorHint(Color.TRANSPARENT);
            adapter = new Rows();
            list.setAdapter(adapter);
            list.setOnItemClickListener(new ClickListener());
            list.setOnScrollListener(new ScrollListener());
            setObject(list);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    /**
     * Declares (or redefines) a row layout: its creator and filler subs, its row height in pixels and
     * whether its rows raise ItemClick.
     */
    public void AddLayout(String layoutName, String creatorSub, String fillerSub, int height, boolean clickable) {
        RowLayout layout = layouts.get(layoutName);
        boolean isNew = layout == null;
        if (isNew) {
            layout = new RowLayout(layouts.size());
            layouts.put(layoutName, layout);
        }
        layout.creatorSub = creatorSub.toLowerCase(BA.cul);
        layout.fillerSub = fillerSub.toLowerCase(BA.cul);
        layout.height = height;
        layout.clickable = clickable;
        if (isNew && layouts.size() > 1) {
            // ListView reads the number of row kinds only when it is given its adapter.
            getObject().setAdapter(adapter);
        }
    }

    /** Adds a row of the given layout at the end; value is the row's numeric ID. */
    public void AddItem(String layoutName, Object value) {
        if (!layouts.containsKey(layoutName)) {
            throw new IllegalArgumentException("Unknown layout: " + layoutName);
        }
        items.add(new Item(layoutName, (long) BA.ObjectToNumber(value)));
        adapter.notifyDataSetChanged();
    }

    /** Removes every row (the layouts stay). */
    public void ClearContent(BA notUsed) {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** Fills the shown rows again. */
    public void RefreshContent() {
        adapter.notifyDataSetChanged();
    }

    public void FastScroller(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    /** The gap between rows, in pixels. */
    public void setDividerHeight(int height) {
        getObject().setDividerHeight(height);
    }

    /** What a pressed row shows. */
    public void setPressedDrawable(Drawable drawable) {
        getObject().setSelector(drawable);
    }

    private PanelWrapper panelOf(View row) {
        PanelWrapper panel = new PanelWrapper();
        if (row != null) {
            panel.setObject((ViewGroup) ((ViewGroup) row).getChildAt(0));
        }
        return panel;
    }

    /** A row is a holder (sized by the ListView) around the panel the subs see. */
    private View newRow(String layoutName, RowLayout layout) {
        ListView list = getObject();
        Context context = list.getContext();
        int width = list.getWidth();
        if (width <= 0 && list.getLayoutParams() != null) {
            width = Math.max(0, list.getLayoutParams().width);
        }
        BALayout row = new BALayout(context);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.height));
        // Buttons inside a row must not keep the ListView from taking clicks on the row.
        row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        BALayout panel = new BALayout(context);
        row.addView(panel, new BALayout.LayoutParams(0, 0, width, layout.height));
        panel.layout(0, 0, width, layout.height);
        ba.raiseEvent2(list, true, layout.creatorSub, false, layoutName, panelOf(row));
        return row;
    }

    private class Rows extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).id;
        }

        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public int getViewTypeCount() {
            return Math.max(1, layouts.size());
        }

        @Override
        public int getItemViewType(int position) {
            return layouts.get(items.get(position).layoutName).type;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return layouts.get(items.get(position).layoutName).clickable;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = items.get(position);
            RowLayout layout = layouts.get(item.layoutName);
            View row = convertView != null ? convertView : newRow(item.layoutName, layout);
            ba.raiseEvent2(getObject(), true, layout.fillerSub, false, item.id, item.layoutName, panelOf(row), position);
            return row;
        }
    }

    private class ClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
            Item item = items.get(position);
            if (layouts.get(item.layoutName).clickable) {
                ba.raiseEvent(parent, eventName + "_itemclick", item.id, position, panelOf(row));
            }
        }
    }

    /** Raised after the current layout pass, and only when the visible range has changed. */
    private class ScrollListener implements AbsListView.OnScrollListener {
        private int lastFirst = -1, lastVisible = -1, lastTotal = -1;

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        public void onScroll(AbsListView view, int first, int visible, int total) {
            if (first == lastFirst && visible == lastVisible && total == lastTotal) {
                return;
            }
            lastFirst = first;
            lastVisible = visible;
            lastTotal = total;
            boolean reachedEnd = total > 0 && first + visible >= total;
            ba.raiseEventFromUI(view, eventName + "_scrolled", first, visible, total, view.isShown(), reachedEnd);
        }
    }
}
