// Stand-in for the CircularImageView library (outside code): an image shown in a circle with a border, drawn by us on an android.widget.ImageView.
package com.maximussoft.circularimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * The picture (SetDrawable) fills the largest circle in the middle of the view, cropped to it, and
 * a ring of BorderWidth pixels in BorderColor goes round it.
 */
public class CircularImageViewWrapper extends ViewWrapper<ImageView> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(new Circular(ba.getContext()));
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public void setBorderWidth(int width) {
        ((Circular) getObject()).border.setStrokeWidth(width);
        getObject().invalidate();
    }

    public void setBorderColor(int color) {
        ((Circular) getObject()).border.setColor(color);
        getObject().invalidate();
    }

    public void SetDrawable(anywheresoftware.b4a.objects.drawable.BitmapDrawable drawable) {
        getObject().setImageDrawable(drawable.getObject());
    }

    private static class Circular extends ImageView {
        final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint picture = new Paint(Paint.ANTI_ALIAS_FLAG);

        Circular(Context context) {
            super(context);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.WHITE);
            border.setStrokeWidth(0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = Math.min(getWidth(), getHeight());
            if (size <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float borderWidth = border.getStrokeWidth();
            Drawable drawable = getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                float scale = size / Math.min(bitmap.getWidth(), bitmap.getHeight());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(matrix);
                picture.setShader(shader);
                canvas.drawCircle(cx, cy, size / 2f - borderWidth, picture);
            }
            if (borderWidth > 0) {
                canvas.drawCircle(cx, cy, size / 2f - borderWidth / 2f, border);
            }
        }
    }
}
