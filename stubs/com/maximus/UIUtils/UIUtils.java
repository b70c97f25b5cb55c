// Stand-in for the UIUtils library (outside code): blurs a bitmap on a background thread.
package com.maximus.UIUtils;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class UIUtils {

    /**
     * Blurs a copy of bitmap (three box-blur passes of the given radius, close to a Gaussian) on a
     * new thread, then raises EventName_End(blurred As Bitmap) on the main thread. A null bitmap is
     * only logged.
     */
    public void blurOnThread(final BA ba, final Bitmap bitmap, final int radius, String eventName) {
        if (bitmap == null) {
            BA.LogInfo("blurOnThread: no bitmap");
            return;
        }
        final String event = eventName.toLowerCase(BA.cul) + "_end";
        Thread worker = new Thread(new Runnable() {
            public void run() {
                CanvasWrapper.BitmapWrapper result = new CanvasWrapper.BitmapWrapper();
                result.setObject(blur(bitmap, radius));
                ba.raiseEventFromDifferentThread(UIUtils.this, null, 0, event, false, new Object[] {result});
            }
        }, "blurOnThread");
        worker.setDaemon(true);
        worker.start();
    }

    private static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3 && radius > 0; pass++) {
            boxBlur(pixels, tmp, w, h, radius, 1, w);
            boxBlur(tmp, pixels, h, w, radius, w, 1);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along one direction. A line has
     * length pixels, step apart; lines start lineStep apart. Edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[base + clamp(i - radius, length) * step];
                int entering = in[base + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
