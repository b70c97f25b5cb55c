// Stand-in for the CircleProgressMaster library (outside code): a donut progress view, drawn by us on a plain android.view.View.
package circleprogressmasterwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A ring: the unfinished part all round, the finished part as an arc from the top, clockwise, for
 * Progress out of Max, and the percent with its suffix (for example "40%") in the middle, which is
 * also the view's content description. Stroke widths are in pixels, the text size in sp.
 */
public class donutProgressMasterWrapper extends ViewWrapper<View> {
    private Donut donut;

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            donut = new Donut(ba.getContext());
            setObject(donut);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public void setMax(int max) {
        // A Max of 0 or less is stored here too, and then the label reads 0% and no arc is drawn;
        // the library's DonutProgress ignores a Max that is not above 0 and keeps the old one.
        donut.max = max;
        donut.changed();
    }

    public void setProgress(int progress) {
        // Progress above Max is kept as given here, so the label goes past 100% while the arc
        // stops at a full ring; the library's DonutProgress instead reduces such a progress modulo
        // Max.
        donut.progress = progress;
        donut.changed();
    }

    public void setFinishedStrokeWidth(float width) {
        donut.finished.setStrokeWidth(width);
        donut.changed();
    }

    public void setUnfinishedStrokeWidth(float width) {
        donut.unfinished.setStrokeWidth(width);
        donut.changed();
    }

    public void setFinishedStrokeColor(int color) {
        donut.finished.setColor(color);
        donut.changed();
    }

    public void setUnfinishedStrokeColor(int color) {
        donut.unfinished.setColor(color);
        donut.changed();
    }

    /** The disc inside the ring. */
    public void setInnerBackgroundColor(int color) {
        donut.inner.setColor(color);
        donut.changed();
    }

    public void setTextColor(int color) {
        donut.text.setColor(color);
        donut.changed();
    }

    public void setTextSize(float size) {
        donut.text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, donut.getResources().getDisplayMetrics()));
        donut.changed();
    }

    public void setSuffixText(String suffix) {
        donut.suffix = suffix;
        donut.changed();
    }

    private static class Donut extends View {
        int max = 100;
        int progress;
        String suffix = "%";
        final Paint finished = stroke(0xFF4285F4);
        final Paint unfinished = stroke(0xFFDDDDDD);
        final Paint inner = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF ring = new RectF();

        Donut(Context context) {
            super(context);
            inner.setColor(Color.TRANSPARENT);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
            changed();
        }

        private static Paint stroke(int color) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10);
            paint.setColor(color);
            return paint;
        }

        String label() {
            int percent = max > 0 ? Math.round(100f * progress / max) : 0;
            return percent + suffix;
        }

        void changed() {
            setContentDescription(label());
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = Math.max(finished.getStrokeWidth(), unfinished.getStrokeWidth());
            float size = Math.min(getWidth(), getHeight());
            float left = (getWidth() - size) / 2f + stroke / 2f;
            float top = (getHeight() - size) / 2f + stroke / 2f;
            ring.set(left, top, left + size - stroke, top + size - stroke);
            canvas.drawCircle(ring.centerX(), ring.centerY(), ring.width() / 2f - stroke / 2f, inner);
            canvas.drawOval(ring, unfinished);
            float sweep = max > 0 ? 360f * Math.min(progress, max) / max : 0;
            canvas.drawArc(ring, -90, sweep, false, finished);
            float baseline = ring.centerY() - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(label(), ring.centerX(), baseline, text);
        }
    }
}
