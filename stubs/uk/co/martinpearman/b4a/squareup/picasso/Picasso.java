// Stand-in for the B4A Picasso wrapper library (outside code): hands image loads on to Square's Picasso 2.5.2.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

/** Initialize(ba), then LoadUrl(url) and the chained members of the request it returns. */
public class Picasso {
    private Context context;

    public void Initialize(BA ba) {
        context = ba.getContext();
    }

    public RequestCreatorWrapper LoadUrl(String url) {
        return new RequestCreatorWrapper(com.squareup.picasso.Picasso.with(context).load(url));
    }

    /** One load: set it up with the chained members, then send it into an ImageView or a target. */
    public static class RequestCreatorWrapper {
        private final RequestCreator request;

        RequestCreatorWrapper(RequestCreator request) {
            this.request = request;
        }

        /** Shown until the image arrives. */
        public RequestCreatorWrapper PlaceholderDrawable(Drawable placeholder) {
            request.placeholder(placeholder);
            return this;
        }

        /** Decodes the image at this size in pixels. */
        public RequestCreatorWrapper Resize(int width, int height) {
            request.resize(width, height);
            return this;
        }

        /** With Resize: fills the size, cropping what overflows. */
        public RequestCreatorWrapper CenterCrop() {
            request.centerCrop();
            return this;
        }

        /** Decodes the image at the size of the ImageView it goes into. */
        public RequestCreatorWrapper Fit() {
            request.fit();
            return this;
        }

        public void IntoImageView(ImageView imageView) {
            request.into(imageView);
        }

        /** Loads the image into a target (see DefaultTarget). */
        public void Fetch(Target target) {
            request.into(target);
        }
    }
}
