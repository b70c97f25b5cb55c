// Stand-in for the B4A runtime (outside code): CSBuilder, which builds styled text. A style call
// (Typeface) opens a span over the text appended after it; PopAll closes every open span.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    /** The open spans and where each starts. */
    private final ArrayList<Object> openSpans = new ArrayList<Object>();
    private final ArrayList<Integer> openStarts = new ArrayList<Integer>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        openSpans.clear();
        openStarts.clear();
        return this;
    }

    public CSBuilder Typeface(Typeface typeface) {
        openSpans.add(new TypefaceSpan(typeface));
        openStarts.add(getObject().length());
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    public CSBuilder PopAll() {
        SpannableStringBuilder text = getObject();
        for (int i = openSpans.size() - 1; i >= 0; i--) {
            text.setSpan(openSpans.get(i), openStarts.get(i), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        openSpans.clear();
        openStarts.clear();
        return this;
    }
}
