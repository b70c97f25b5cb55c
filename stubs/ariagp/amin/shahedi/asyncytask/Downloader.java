// Stand-in for the AriaAsyncTask library (outside code): downloads a URL into a file, inside an AriaAsyncTask's background work.
package ariagp.amin.shahedi.asyncytask;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import standin.Http;

/**
 * Initialize(task), then Download(ba, url, path) from the task's DoInBackground (it blocks its
 * thread). It returns "done", "canceled" (the task was cancelled; the partial file is deleted) or
 * "error" (logged; the partial file is deleted). While it runs it publishes the percentage through
 * the task (Name_OnProgressUpdate) and raises on ba, from its thread, the events
 * dl_OnProgress(downloadedBytes As Long, totalBytes As Long, speed As Int) (speed in KB/s; totalBytes
 * is -1 when the server gives no length), then dl_OnCompleted or dl_OnDownloadCanceled. The "dl"
 * prefix is fixed, since no caller names one. Plain HttpURLConnection, so the JVM's proxy settings apply.
 */
public class Downloader {
    private static final String EVENT = "dl";
    private AriaAsyncTask task;

    public void Initialize(AriaAsyncTask task) {
        this.task = task;
    }

    public Object Download(BA ba, String url, String path) {
        File file = new File(path);
        HttpURLConnection connection = null;
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            connection = Http.open(url);
            Http.check(connection);
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            long start = System.currentTimeMillis();
            long lastEvent = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0 && !cancelled(); ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent || now - lastEvent >= 500) {
                        if (percent != lastPercent && percent >= 0 && task != null) {
                            task.PublishProgress(percent);
                        }
                        lastPercent = percent;
                        lastEvent = now;
                        int speed = (int) (done / 1024 * 1000 / Math.max(1, now - start));
                        ba.raiseEventFromDifferentThread(this, null, 0, EVENT + "_onprogress", false, new Object[] {done, total, speed});
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (cancelled()) {
                file.delete();
                ba.raiseEventFromDifferentThread(this, null, 0, EVENT + "_ondownloadcanceled", false, new Object[0]);
                return "canceled";
            }
            ba.raiseEventFromDifferentThread(this, null, 0, EVENT + "_oncompleted", false, new Object[0]);
            return "done";
        } catch (Exception e) {
            BA.LogInfo("Downloader " + url + ": " + e);
            file.delete();
            return "error";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private boolean cancelled() {
        return task != null && task.isCancelled();
    }
}
