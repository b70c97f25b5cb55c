// Stand-in for the OverlayWindow library (outside code): a floating panel over other apps, through android.view.WindowManager.
package b4a.flm.overlaywdw;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Initialize(ba, x, y, width, height, "EventName") makes the window's panel (a BALayout, see
 * getPanel) at that place and size in pixels; Open shows it as a TYPE_APPLICATION_OVERLAY window
 * (the app needs the "draw over other apps" permission) and Close takes it away. Touches that no
 * child of the panel takes raise EventName_Touch(action As Int, x As Float, y As Float,
 * rawX As Float, rawY As Float), action being MotionEvent's (0 down, 1 up, 2 move).
 */
public class OverlayWindow {
    private BA ba;
    private String eventName;
    private BALayout panel;
    private PanelWrapper panelWrapper;
    private WindowManager.LayoutParams params;
    private boolean open;

    public void Initialize(BA ba, int x, int y, int width, int height, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        panel = new BALayout(ba.getContext());
        panel.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                OverlayWindow.this.ba.raiseEvent(panelWrapper, OverlayWindow.this.eventName + "_touch", event.getActionMasked(),
                        event.getX(), event.getY(), event.getRawX(), event.getRawY());
                return true;
            }
        });
        panelWrapper = new PanelWrapper();
        panelWrapper.setObject(panel);
        params = new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = x;
        params.y = y;
        open = false;
    }

    public boolean IsInitialized() {
        return panel != null;
    }

    /** The window's content: add views to it with AddView. */
    public PanelWrapper getPanel() {
        return panelWrapper;
    }

    public void Open() {
        if (!open) {
            windowManager().addView(panel, params);
            open = true;
        }
    }

    public void Close() {
        if (open) {
            windowManager().removeView(panel);
            open = false;
        }
    }

    public boolean IsOpen() {
        return open;
    }

    public void setVisible(boolean visible) {
        panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public int getX() {
        return params.x;
    }

    public int getY() {
        return params.y;
    }

    public void SetPosition(int x, int y) {
        params.x = x;
        params.y = y;
        update();
    }

    public void SetSize(int width, int height) {
        params.width = width;
        params.height = height;
        update();
    }

    private void update() {
        if (open) {
            windowManager().updateViewLayout(panel, params);
        }
    }

    private WindowManager windowManager() {
        return (WindowManager) ba.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
