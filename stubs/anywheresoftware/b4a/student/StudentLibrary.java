// Stand-in for the StudentLibrary (outside code): builds the intent that plays a stream in another
// app (a VIEW intent carrying the stream's mime type). The caller starts it.
package anywheresoftware.b4a.student;

import android.content.Intent;
import android.net.Uri;

import java.net.URLConnection;

public class StudentLibrary {
    /** mimeType "" means: guess it from the link's file name ("video/*" when that fails). */
    public Intent PlayStreamVideo(String url, String mimeType) {
        if (mimeType == null || mimeType.length() == 0) {
            mimeType = URLConnection.guessContentTypeFromName(Uri.parse(url).getPath());
            if (mimeType == null) {
                mimeType = "video/*";
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimeType);
        return intent;
    }
}
