// Stand-in for the B4A runtime (outside code): Canvas, of which the app uses only the Bitmap type
// (CanvasWrapper.BitmapWrapper, as B4A code holds an android.graphics.Bitmap).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class CanvasWrapper {

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the bitmap in dir/fileName (File.getDirAssets() for an asset). */
        public void Initialize(String dir, String fileName) {
            setObject(decode(dir, fileName, null));
        }

        /**
         * Loads the bitmap scaled down by the largest power of two that keeps it at least
         * maxWidth x maxHeight (not scaled when it is smaller or a size is not positive).
         */
        public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(dir, fileName, bounds);
            int sample = 1;
            if (maxWidth > 0 && maxHeight > 0) {
                while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                    sample *= 2;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            setObject(decode(dir, fileName, options));
        }

        private static Bitmap decode(String dir, String fileName, BitmapFactory.Options options) {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap == null && (options == null || !options.inJustDecodeBounds)) {
                    throw new RuntimeException("Error loading bitmap: " + fileName);
                }
                return bitmap;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
