// Stand-in for the B4A Phone library (outside code): adds a sound file to the MediaStore and
// makes it the default ringtone through android.media.RingtoneManager.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class RingtoneManagerWrapper {
    public static final int TYPE_RINGTONE = RingtoneManager.TYPE_RINGTONE;

    /**
     * Adds the sound dir/fileName to the MediaStore with the given kinds and returns the entry's
     * URI. From Android 10 the store keeps its own copy of the file (in Ringtones, Alarms,
     * Notifications or Music); before, the entry points at the file itself.
     */
    public String AddToMediaStore(String dir, String fileName, String title, boolean isAlarm,
            boolean isNotification, boolean isRingtone, boolean isMusic) throws Exception {
        File file = new File(dir, fileName);
        String mimeType = URLConnection.guessContentTypeFromName(fileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null && mimeType.startsWith("audio/") ? mimeType : "audio/mpeg");
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, isAlarm);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, isNotification);
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, isRingtone);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, isMusic);
        boolean copy = Build.VERSION.SDK_INT >= 29;
        if (copy) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, isRingtone ? Environment.DIRECTORY_RINGTONES
                    : isAlarm ? Environment.DIRECTORY_ALARMS
                    : isNotification ? Environment.DIRECTORY_NOTIFICATIONS : Environment.DIRECTORY_MUSIC);
        } else {
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
        }
        Uri uri = resolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new RuntimeException("The media store did not add " + file);
        }
        if (copy) {
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver().openOutputStream(uri)) {
                in.transferTo(out);
            } catch (Exception e) {
                resolver().delete(uri, null, null);
                throw e;
            }
        }
        return uri.toString();
    }

    /** Removes an entry that AddToMediaStore added. */
    public void DeleteRingtone(String uri) {
        resolver().delete(Uri.parse(uri), null, null);
    }

    /** Makes the entry uri the default sound of type (TYPE_RINGTONE). */
    public void SetDefault(int type, String uri) {
        RingtoneManager.setActualDefaultRingtoneUri(BA.applicationContext, type, Uri.parse(uri));
    }

    private static ContentResolver resolver() {
        return BA.applicationContext.getContentResolver();
    }
}
