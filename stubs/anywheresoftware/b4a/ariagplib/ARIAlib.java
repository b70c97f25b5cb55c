// Stand-in for the ARIAlib library (outside code): the connectivity test, share intents (text,
// picture, file) that the caller starts, and adding a saved file to the gallery.
package anywheresoftware.b4a.ariagplib;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import anywheresoftware.b4a.BA;

import java.io.File;

public class ARIAlib {
    /** Whether the device has a connected network now. */
    public boolean TestInterntConnection() {
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A chooser that sends text as plain text; title heads the chooser. */
    public Intent ShareText(String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }

    /** A chooser that sends the picture dir/fileName. */
    public Intent SharePic(String dir, String fileName, String title) {
        return ShareFile(dir, fileName, "image/*", title);
    }

    /** A chooser that sends the file dir/fileName as mimeType. */
    public Intent ShareFile(String dir, String fileName, String mimeType, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType);
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dir, fileName)));
        return Intent.createChooser(send, title);
    }

    /** Has the media scanner add dir/fileName, so the gallery shows it. */
    public void AddMediaToGallery(String dir, String fileName) {
        MediaScannerConnection.scanFile(BA.applicationContext, new String[]{new File(dir, fileName).getPath()}, null, null);
    }
}
