// Stand-in for the B4A Picasso wrapper library (outside code): a target that hands a loaded bitmap to the app's subs.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.squareup.picasso.Target;

import java.util.HashSet;

/**
 * Initialize(ba, "EventName", tag): when the load given this target ends, raises
 * EventName_Success(bitmap As Bitmap, tag) or EventName_Error(tag).
 */
public class DefaultTarget extends AbsObjectWrapper<Target> {
    /** Picasso keeps only weak references to targets: these wait here until their load ends. */
    private static final HashSet<Target> waiting = new HashSet<Target>();

    public void Initialize(final BA ba, String eventName, final Object tag) {
        final String event = eventName.toLowerCase(BA.cul);
        Target target = new Target() {
            public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                waiting.remove(this);
                CanvasWrapper.BitmapWrapper wrapper = new CanvasWrapper.BitmapWrapper();
                wrapper.setObject(bitmap);
                ba.raiseEvent(DefaultTarget.this, event + "_success", wrapper, tag);
            }

            public void onBitmapFailed(Drawable errorDrawable) {
                waiting.remove(this);
                ba.raiseEvent(DefaultTarget.this, event + "_error", tag);
            }

            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        waiting.add(target);
        setObject(target);
    }
}
