// Stand-in for the Hitex Glide library (outside code): loads a web image into an ImageView on a background thread.
package com.hitex_glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import standin.Http;

/**
 * Load(ba, "http", url) starts a request; Placeholder, CenterCrop and CircleCrop set it up; Into
 * shows the placeholder at once and the image when it has been fetched (HttpURLConnection, so the
 * JVM's proxy settings apply). If the fetch fails the placeholder stays. When several requests go
 * into one ImageView (reused list rows), only the last one is shown.
 */
public class Hitex_Glide {
    private static final ExecutorService fetchers = Executors.newFixedThreadPool(3, new ThreadFactory() {
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "Hitex_Glide");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** The last request sent into each ImageView (read and written on the main thread only). */
    private static final WeakHashMap<ImageView, Request> latest = new WeakHashMap<ImageView, Request>();

    /** kind names where url points; the app only loads web ("http") URLs. */
    public Request Load(BA ba, String kind, String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        private Bitmap placeholder;
        private boolean centerCrop;
        private boolean circleCrop;

        Request(String url) {
            this.url = url;
        }

        public Request Placeholder(CanvasWrapper.BitmapWrapper bitmap) {
            placeholder = bitmap.IsInitialized() ? bitmap.getObject() : null;
            return this;
        }

        /** The image fills the ImageView, cropping what overflows. */
        public Request CenterCrop() {
            centerCrop = true;
            return this;
        }

        /** The image is cut to the largest circle in its middle. */
        public Request CircleCrop() {
            circleCrop = true;
            return this;
        }

        public void Into(ImageViewWrapper imageView) {
            final ImageView view = imageView.getObject();
            latest.put(view, this);
            if (placeholder != null) {
                view.setImageBitmap(placeholder);
            }
            fetchers.execute(new Runnable() {
                public void run() {
                    Bitmap fetched = fetch(url);
                    final Bitmap image = fetched != null && circleCrop ? circle(fetched) : fetched;
                    BA.handler.post(new Runnable() {
                        public void run() {
                            if (latest.get(view) != Request.this) {
                                return;
                            }
                            latest.remove(view);
                            if (image == null) {
                                return;
                            }
                            // Only the ImageView's scale type changes here, whereas Glide's
                            // CenterCrop transforms the bitmap itself to the view's size before it
                            // is shown.
                            if (centerCrop) {
                                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            view.setImageBitmap(image);
                        }
                    });
                }
            });
        }
    }

    /**
     * Every Into fetches and decodes the whole image again, with no cache, whereas Glide keeps
     * loaded images in memory and disk caches by default and downsamples them to the target view's
     * size.
     */
    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = Http.open(url);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    BA.LogInfo("Hitex_Glide: " + url + " answered " + connection.getResponseCode());
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            BA.LogInfo("Hitex_Glide: " + url + ": " + e);
            return null;
        }
    }

    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix centre = new Matrix();
        centre.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(centre);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
