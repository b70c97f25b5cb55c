// Stand-in for the Hitex recycler library (outside code): a RecyclerView-like list of panels over android.widget.ListView.
package wir.hitex.recycler;

import android.content.Context;
import android.graphics.Color;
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

/**
 * Initializer(ba, "LV").ListView().Build() makes a new vertical list; Show(), once it is added to
 * its parent, starts showing rows. The module that initialized it answers through subs:
 * LV_GetItemCount As Int; LV_OnCreateViewHolder(panel, position), raised once for each new row view
 * with an empty panel as wide as the list; LV_OnBindViewHolder(panel, position), raised whenever a
 * row is shown (it may set the panel's Height, and the row follows it; a panel whose height is not
 * set is as tall as its content); and the event LV_ItemClick(panel, position).
 * notifyDataSetChanged asks for the count again and binds the shown rows again.
 */
public class Hitex_LayoutView extends ViewWrapper<ListView> {
    private Rows adapter;

    /** Starts building a list whose subs are named eventName_... in the module of ba. */
    public Hitex_LayoutView Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return this;
    }

    /** Chooses the vertical list form (the only one there is). */
    public Hitex_LayoutView ListView() {
        return this;
    }

    /** Makes a new, empty list view. */
    public Hitex_LayoutView Build() {
        innerInitialize(ba, eventName, false);
        return this;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            ListView list = new ListView(ba.getContext());
            list.setDividerHeight(0);
            list.setCacheColorHint(Color.TRANSPARENT);
            adapter = new Rows();
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                    Hitex_LayoutView.this.ba.raiseEvent(parent, Hitex_LayoutView.this.eventName + "_itemclick", panelOf(row), position);
                }
            });
            setObject(list);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    /** Starts showing the rows. */
    public void Show() {
        adapter.count = askCount();
        getObject().setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        adapter.count = askCount();
        adapter.notifyDataSetChanged();
    }

    private int askCount() {
        Object count = ba.raiseEvent2(getObject(), true, eventName + "_getitemcount", false);
        return count == null ? 0 : (int) BA.ObjectToNumber(count);
    }

    private static PanelWrapper panelOf(View row) {
        PanelWrapper panel = new PanelWrapper();
        if (row instanceof Row) {
            panel.setObject(((Row) row).panel);
        }
        return panel;
    }

    private class Rows extends BaseAdapter {
        /** The count last given by GetItemCount: ListView must only see it change on a notify. */
        int count;

        public int getCount() {
            return count;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = (Row) convertView;
            if (row == null) {
                ListView list = getObject();
                int width = list.getWidth();
                if (width <= 0 && list.getLayoutParams() != null) {
                    width = Math.max(0, list.getLayoutParams().width);
                }
                row = new Row(list.getContext(), width);
                ba.raiseEvent2(list, true, eventName + "_oncreateviewholder", false, panelOf(row), position);
            }
            ba.raiseEvent2(getObject(), true, eventName + "_onbindviewholder", false, panelOf(row), position);
            // The bind sub may have set the panel's height: a reused row must be measured again.
            row.forceLayout();
            return row;
        }
    }

    /** A ListView row holding the panel the subs see; it is as tall as the panel. */
    private static class Row extends ViewGroup {
        final BALayout panel;

        Row(Context context, int width) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Buttons inside a row must not keep the ListView from taking clicks on the row.
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            panel = new BALayout(context);
            addView(panel, new BALayout.LayoutParams(0, 0, width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = panel.getLayoutParams();
            int width = lp.width >= 0 ? lp.width : MeasureSpec.getSize(widthMeasureSpec);
            int height = lp.height >= 0 ? lp.height : contentBottom();
            panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        private int contentBottom() {
            int bottom = 0;
            for (int i = 0; i < panel.getChildCount(); i++) {
                ViewGroup.LayoutParams lp = panel.getChildAt(i).getLayoutParams();
                if (lp instanceof BALayout.LayoutParams) {
                    bottom = Math.max(bottom, ((BALayout.LayoutParams) lp).top + Math.max(0, lp.height));
                }
            }
            return bottom;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
        }
    }
}
