// Stand-in for the Hitex NiceSpinner library (outside code): a drop-down list of strings over android.widget.Spinner.
package hitex.nice.spinner;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Shows the chosen item in TextColor with the Typeface and Gravity set; the open list shows the
 * items in the color and text size (sp) given to AddItems. Choosing an item other than the shown
 * one raises EventName_ItemClick(position As Int, value As Object), value being the item's text.
 */
public class Hitex_NiceSpinner extends ViewWrapper<Spinner> {
    private Items adapter;
    private int shownPosition;
    private int textColor = Color.BLACK;
    private int gravity = android.view.Gravity.CENTER_VERTICAL;
    private Typeface typeface;
    private int itemColor = Color.BLACK;
    private float textSize = 14;

    /** The two flags are not used (the app's own look is set through the members below). */
    public void Initialize(BA ba, String eventName, boolean notUsed1, boolean notUsed2) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!keepOldObject) {
            Spinner spinner = new Spinner(ba.getContext(), Spinner.MODE_DROPDOWN);
            adapter = new Items();
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The first selection, made by the Spinner itself, is not a choice.
                    if (position == shownPosition) {
                        return;
                    }
                    shownPosition = position;
                    Hitex_NiceSpinner.this.ba.raiseEvent(parent, Hitex_NiceSpinner.this.eventName + "_itemclick", position, adapter.getItem(position));
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            setObject(spinner);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    /** Replaces the items; the first one is shown. */
    public void AddItems(String[] items, int itemColor, float textSize) {
        this.itemColor = itemColor;
        this.textSize = textSize;
        adapter.clear();
        adapter.addAll(items);
        shownPosition = 0;
        getObject().setSelection(0);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        adapter.notifyDataSetChanged();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        adapter.notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        adapter.notifyDataSetChanged();
    }

    private class Items extends ArrayAdapter<String> {
        Items() {
            super(ba.getContext(), android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setTextColor(textColor);
            view.setGravity(gravity);
            style(view);
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            view.setTextColor(itemColor);
            style(view);
            return view;
        }

        private void style(TextView view) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (typeface != null) {
                view.setTypeface(typeface);
            }
        }
    }
}
