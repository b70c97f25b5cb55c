// Stand-in for the Hitex PhotoView library (outside code): a picture view, here a plain android.widget.ImageView (no zooming).
package ir.photo.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Shows the whole picture, centred, keeping its proportions. */
public class HitexPhotoView extends ViewWrapper<ImageView> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            ImageView view = new ImageView(ba.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            setObject(view);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    /** The picture to show (B4A's property SetImageBitmap). */
    public void setSetImageBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }
}
