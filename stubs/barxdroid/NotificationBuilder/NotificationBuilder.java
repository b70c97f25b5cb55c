// Stand-in for the NotificationBuilder library (outside code): builds a status-bar notification with
// android.app.Notification.Builder and posts or cancels it through NotificationManager.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

/**
 * Initialize(ba) starts a new notification; the setters fill it; Notify(ba, id) posts it under id,
 * replacing an earlier one with the same id, and Cancel(ba, id) removes it. A tap opens the
 * Activity module, above the ParentActivity module when one is set.
 */
public class NotificationBuilder {
    private static final String CHANNEL_ID = "tekyeh";
    private Notification.Builder builder;
    private int defaults;
    private Class<?> activity;
    private Class<?> parentActivity;

    public void Initialize(BA ba) {
        Context context = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 26) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Tekyeh", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        defaults = 0;
        activity = null;
        parentActivity = null;
    }

    /** A drawable resource of the app by name ("icon"); the system's play icon if there is none. */
    public void setSmallIcon(String name) {
        Context context = BA.applicationContext;
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        builder.setSmallIcon(id != 0 ? id : android.R.drawable.ic_media_play);
    }

    public void setTicker(String text) {
        builder.setTicker(text);
    }

    public void setContentTitle(String text) {
        builder.setContentTitle(text);
    }

    public void setContentText(String text) {
        builder.setContentText(text);
    }

    public void setDefaultLight(boolean on) {
        setDefault(Notification.DEFAULT_LIGHTS, on);
    }

    public void setDefaultVibrate(boolean on) {
        setDefault(Notification.DEFAULT_VIBRATE, on);
    }

    public void setDefaultSound(boolean on) {
        setDefault(Notification.DEFAULT_SOUND, on);
    }

    private void setDefault(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        builder.setDefaults(defaults);
    }

    /** An ongoing notification stays until it is cancelled. */
    public void setOnGoingEvent(boolean ongoing) {
        builder.setOngoing(ongoing);
    }

    /** The module (its getObject() class) that a tap opens. */
    public void setActivity(BA ba, Object module) {
        activity = (Class<?>) module;
    }

    /** The module put below Activity, where Back from it goes. */
    public void setParentActivity(BA ba, Object module) {
        parentActivity = (Class<?>) module;
    }

    public void Notify(BA ba, int id) {
        Context context = BA.applicationContext;
        if (activity != null) {
            Intent open = new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intent[] intents = parentActivity == null ? new Intent[] {open}
                    : new Intent[] {new Intent(context, parentActivity), open};
            // started from outside any activity, so the first one needs a task of its own
            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivities(context, id, intents,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager().notify(id, builder.build());
    }

    public void Cancel(BA ba, int id) {
        manager().cancel(id);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
