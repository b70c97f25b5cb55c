// Stand-in for the B4A StringUtils library (outside code): measures the height that a text takes
// when wrapped in a TextView.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    /**
     * The height in pixels of text laid out in the TextView's width (less its padding) with its
     * font, size and line spacing. A view not yet laid out uses the width it was added with.
     */
    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        int width = textView.getWidth();
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        if (width <= 0 && lp != null && lp.width > 0) {
            width = lp.width;
        }
        width = Math.max(0, width - textView.getPaddingLeft() - textView.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setUseLineSpacingFromFallbacks(textView.isFallbackLineSpacing())
                .build();
        return layout.getHeight();
    }
}
