// Stand-in for the B4A runtime (outside code): the keywords that B4A code calls without an object
// (DipToCurrent, LoadBitmap, StartActivity, CallSub, Msgbox2, ...) and the groups it reaches
// through them (Common.Colors.White, Common.File.getDirAssets(), ...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** The display's density (1 for 160 dpi); the generated code hands it on in shell mode only. */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    // The groups that B4A code names as Common.Colors.White, __c.File.Exists(...) and so on. Their
    // members are static, so these fields only give the code a name to reach them through.
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();

    private static final Random random = new Random();
    private static WeakReference<ProgressDialog> progressDialog;

    public static void Log(String text) {
        BA.Log(text);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /** number rounded to the given count of fraction digits. */
    public static double Round2(double number, int digits) {
        double factor = Math.pow(10, digits);
        return Math.round(number * factor) / factor;
    }

    /** number with at least minimumIntegers digits before the point, at most maximumFractions after it, grouped by thousands. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat format = java.text.NumberFormat.getInstance(BA.cul);
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        return format.format(number);
    }

    // ---- sizes ----

    /** Designer units (dip) to pixels of this display. */
    public static int DipToCurrent(int length) {
        return (int) (density() * length);
    }

    /** A percentage of the width of the activity that ba belongs to (or of the display, for a service). */
    public static int PerXToCurrent(float percentage, BA ba) {
        BALayout layout = layoutOf(ba);
        int width = layout != null ? layout.getWidth() : displayMetrics(ba).widthPixels;
        return (int) (width * percentage / 100);
    }

    /** A percentage of the height of the activity that ba belongs to (or of the display, for a service). */
    public static int PerYToCurrent(float percentage, BA ba) {
        BALayout layout = layoutOf(ba);
        int height = layout != null ? layout.getHeight() : displayMetrics(ba).heightPixels;
        return (int) (height * percentage / 100);
    }

    /** The size of the display in pixels. */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues values = new LayoutValues();
        // Only Width is filled here, so Height and Scale keep their defaults; the B4A
        // GetDeviceLayoutValues fills them as well.
        values.Width = displayMetrics(ba).widthPixels;
        return values;
    }

    private static BALayout layoutOf(BA ba) {
        if (ba.vg != null) {
            return ba.vg;
        }
        BA activityBA = ba.getActivityBA();
        return activityBA == null ? null : activityBA.vg;
    }

    private static DisplayMetrics displayMetrics(BA ba) {
        return ba.getContext().getResources().getDisplayMetrics();
    }

    private static float density() {
        if (BA.applicationContext != null) {
            return BA.applicationContext.getResources().getDisplayMetrics().density;
        }
        return Resources.getSystem().getDisplayMetrics().density;
    }

    // ---- bitmaps ----

    /** Loads a bitmap from a folder (File.getDirAssets() for the app's assets). */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    /** Loads a bitmap scaled down by a power of two while it stays at least maxWidth x maxHeight. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return bitmap;
    }

    // ---- events ----

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    /** The exception caught by the running Try / Catch. */
    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /** Calls a sub of another module: see CallSubNew3. */
    public static Object CallSubNew(BA mine, Object component, String sub) {
        return callSub(mine, component, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA mine, Object component, String sub, Object argument) {
        return callSub(mine, component, sub, new Object[]{argument});
    }

    /**
     * Calls the sub of component, a module (the Class that its getObject() returns) or a B4A class
     * instance, and returns the sub's result. A module that has not run yet (no processBA), an
     * activity that is paused, or a missing sub gets nothing and the result is null. The sub sees
     * the caller's Sender.
     */
    private static Object callSub(BA mine, Object component, String sub, Object[] args) {
        BA target;
        if (component instanceof B4AClass) {
            target = ((B4AClass) component).getBA();
        } else if (component instanceof Class) {
            target = processBAOf((Class<?>) component);
        } else {
            throw new RuntimeException("CallSub: not a module or class instance: " + component);
        }
        if (target == null) {
            return null;
        }
        return target.raiseEvent2(mine.getSender(), false, sub, false, args);
    }

    private static BA processBAOf(Class<?> module) {
        try {
            Field field = module.getField("processBA");
            if (!Modifier.isStatic(field.getModifiers())) {
                return null;
            }
            return (BA) field.get(null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- activities and services ----

    /** Starts an activity: a module (its getObject() Class or its name) or an Intent. */
    public static void StartActivity(BA ba, Object activity) {
        Intent intent = toIntent(ba, activity);
        Activity current = ba.getActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ba.getContext().startActivity(intent);
        }
    }

    /** Starts a service: a module (its getObject() Class or its name) or an Intent. */
    public static void StartService(BA ba, Object service) {
        ba.getContext().startService(toIntent(ba, service));
    }

    /** Stops a service; an empty name stops the service that ba belongs to. */
    public static void StopService(BA ba, Object service) {
        if ("".equals(service) && ba.service != null) {
            ba.service.stopSelf();
            return;
        }
        ba.getContext().stopService(toIntent(ba, service));
    }

    private static Intent toIntent(BA ba, Object target) {
        if (target instanceof ObjectWrapper) {
            target = ((ObjectWrapper<?>) target).getObject();
        }
        if (target instanceof Intent) {
            return (Intent) target;
        }
        if (target instanceof Class) {
            return new Intent(ba.getContext(), (Class<?>) target);
        }
        if (target instanceof String) {
            return new Intent(ba.getContext(), moduleClass(ba, (String) target));
        }
        throw new RuntimeException("Not a module or an intent: " + target);
    }

    /** The module named name in the package of ba's module; "" is ba's own module. */
    private static Class<?> moduleClass(BA ba, String name) {
        String className = ba.className;
        if (name.length() > 0) {
            className = className.substring(0, className.lastIndexOf('.') + 1) + name.toLowerCase(BA.cul);
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Module not found: " + name, e);
        }
    }

    // ---- dialogs and messages ----

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a modal dialog with up to three buttons (an empty text leaves a button out) and returns
     * the one chosen: DialogResponse.POSITIVE, BUTTON_NEGATIVE or CANCEL (also when dismissed with back).
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        Activity activity = ba.getActivity();
        if (activity == null) {
            return anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
        }
        final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        if (positive.length() > 0) {
            builder.setPositiveButton(positive, onClick);
        }
        if (cancel.length() > 0) {
            builder.setNeutralButton(cancel, onClick);
        }
        if (negative.length() > 0) {
            builder.setNegativeButton(negative, onClick);
        }
        if (icon != null) {
            builder.setIcon(new BitmapDrawable(activity.getResources(), icon));
        }
        Msgbox.showAndWait(builder.create());
        return result[0];
    }

    /** Shows an indeterminate progress dialog over the current activity, in place of any earlier one. */
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity activity = ba.getActivity();
        if (activity == null) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setMessage(text);
        dialog.setCancelable(cancelable);
        dialog.show();
        progressDialog = new WeakReference<ProgressDialog>(dialog);
    }

    public static void ProgressDialogHide() {
        ProgressDialog dialog = progressDialog == null ? null : progressDialog.get();
        progressDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (owner != null && owner.isDestroyed()) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Runs the main thread's messages that are due now (those waiting when it is called), so that
     * views update and posted events run before the code goes on. It never waits: behind a sync
     * barrier (a layout pass pending) only asynchronous messages can run, as in Looper.loop.
     */
    public static void DoEvents() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        MessageQueue queue = Looper.getMainLooper().getQueue();
        try {
            Field messages = MessageQueue.class.getDeclaredField("mMessages");
            Field nextField = Message.class.getDeclaredField("next");
            Method next = MessageQueue.class.getDeclaredMethod("next");
            messages.setAccessible(true);
            nextField.setAccessible(true);
            next.setAccessible(true);
            long now = SystemClock.uptimeMillis();
            int due = 0;
            synchronized (queue) {
                for (Message m = (Message) messages.get(queue); m != null && m.getWhen() <= now; m = (Message) nextField.get(m)) {
                    if (m.getTarget() != null) {
                        due++;
                    }
                }
            }
            for (int i = 0; i < due; i++) {
                synchronized (queue) {
                    if (!readyAt(now, (Message) messages.get(queue), nextField)) {
                        return;
                    }
                }
                // next() returns that ready message at once.
                Message m = (Message) next.invoke(queue);
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether the queue starting at head has a message that MessageQueue.next() returns without waiting. */
    private static boolean readyAt(long now, Message head, Field nextField) throws IllegalAccessException {
        Message m = head;
        if (m != null && m.getTarget() == null) {
            do {
                m = (Message) nextField.get(m);
            } while (m != null && !m.isAsynchronous());
        }
        return m != null && m.getWhen() <= now;
    }
}
