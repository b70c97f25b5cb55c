// Stand-in for the B4A runtime (outside code): the context of a module. It finds a module's subs
// by their lower-case names (method "_activity_create" answers to "activity_create"), raises
// events on them (static subs for activities, services and code modules, the instance for B4A
// classes), keeps the event's sender for Sender, and carries the module's Android context.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    /** The sender that a CallSub into a class hands on (see SubDelegator). */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;
    private final Object eventsTarget;
    private final Class<?> moduleClass;

    /** An activity's or service's context: processBA null makes this the process BA. */
    public BA(Context context, BALayout vg, BA processBA, String notUsedPackage, String className) {
        if (applicationContext == null && context != null) {
            applicationContext = context.getApplicationContext();
        }
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        this.moduleClass = context == null ? null : context.getClass();
        if (processBA != null) {
            this.htSubs = processBA.htSubs;
            this.sharedProcessBA = processBA.sharedProcessBA;
        } else {
            this.sharedProcessBA = new SharedProcessBA(context instanceof Service);
        }
    }

    /** A B4A class instance's context, living in the module that created it. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.className = className;
        this.eventsTarget = eventsTarget;
        this.moduleClass = eventsTarget.getClass();
        this.htSubs = htSubs;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public final boolean isService;
        volatile boolean isActivityPaused = true;
        Object sender;
        Exception lastException;

        SharedProcessBA(boolean isService) {
            this.isService = isService;
        }
    }

    /** Lets a class module answer subs that reflection does not reach (B4A's CallSub into a class). */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** What "For Each" walks over. */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event (any case) with params; returns its result, or null when the module
     * has no such sub. An activity's events are dropped while it is paused, and a service's once it is
     * destroyed (its onDestroy pauses it; a timer it left running ticks into nothing), unless allowDuringPause.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        String name = event.toLowerCase(cul);
        Method m = htSubs == null ? null : htSubs.get(name);
        if (m == null && !(eventsTarget instanceof SubDelegator)) {
            if (throwErrorIfMissingSub) {
                throw new RuntimeException("Sub " + name + " was not found.");
            }
            return null;
        }
        if (!allowDuringPause && eventsTarget == null && sharedProcessBA.isActivityPaused) {
            LogInfo("ignoring event: " + name);
            return null;
        }
        Object oldSender = sharedProcessBA.sender;
        sharedProcessBA.sender = sender;
        senderHolder.remove();
        try {
            if (m == null) {
                Object result = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                return result == SubDelegator.SubNotFound ? null : result;
            }
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, fitParams(m, params));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            sharedProcessBA.sender = oldSender;
        }
    }

    /** B4A passes no more arguments than a sub declares, and null for those it lacks. */
    private static Object[] fitParams(Method m, Object[] params) {
        int n = m.getParameterTypes().length;
        if (params == null) {
            params = new Object[0];
        }
        if (params.length == n) {
            return params;
        }
        Object[] fitted = new Object[n];
        System.arraycopy(params, 0, fitted, 0, Math.min(n, params.length));
        return fitted;
    }

    /** Raises the event after the current one, from the main thread's queue. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean allowDuringPause, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, allowDuringPause, event, false, params);
            }
        });
        return null;
    }

    /** Library hooks into the life cycle: none are registered here. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public Object getSender() {
        Object held = senderHolder.get();
        if (held != null) {
            return held;
        }
        return sharedProcessBA.sender;
    }

    public void setLastException(Exception e) {
        if (e != null) {
            Log.w("B4A", "exception caught", e);
        }
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** The current activity's BA for a process BA, else this one. */
    public BA getActivityBA() {
        if (vg != null || activity != null) {
            return this;
        }
        WeakReference<BA> ref = sharedProcessBA.activityBA;
        return ref == null ? null : ref.get();
    }

    /** The activity that dialogs and started activities use: this module's, else the current one's. */
    public Activity getActivity() {
        if (activity != null) {
            return activity;
        }
        BA a = getActivityBA();
        return a == null ? null : a.activity;
    }

    public Context getContext() {
        return context != null ? context : applicationContext;
    }

    public Class<?> getModuleClass() {
        return moduleClass;
    }

    /** The B4A class instance whose subs this BA calls; null for activities, services and code modules. */
    public Object getEventsTarget() {
        return eventsTarget;
    }

    /** No library here starts an activity for a result, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * Always false here, so the callers' debugger branch never runs; the real B4A runtime answers
     * true when the app runs under B4A's rapid debugger.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static void Log(String text) {
        Log.i("B4A", text);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 == s2 || s1.equalsIgnoreCase(s2);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) {
            return (CharSequence) o;
        }
        return String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        DecimalFormat format = new DecimalFormat("0.##########", java.text.DecimalFormatSymbols.getInstance(cul));
        return format.format(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Character) {
            return (Character) o;
        }
        return Double.parseDouble(String.valueOf(o).trim());
    }

    /** The index of the first case equal to value (numbers by value, strings exactly), or -1. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (value instanceof Number && c instanceof Number) {
                if (((Number) value).doubleValue() == ((Number) c).doubleValue()) {
                    return i;
                }
            } else if (c != null && c.equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
