// Stand-in for the Hitex download library (outside code): downloads a URL into a file on a background thread, with events.
package ir.hitex.download;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;

import standin.Http;

/**
 * Initialize(ba, "Name"); Download(source, fileName, url, tag, dir) fetches url into dir/fileName on
 * its own thread (one connection; plain HttpURLConnection, so the JVM's proxy settings apply) and
 * raises on the main thread Name_OnProgress(source, percent As Int, downloaded As Long,
 * total As Long) (total -1 when unknown), then Name_OnCompleted(path of the file), or
 * Name_OnCanceled(source) after Cancel(tag), or Name_OnError(message). A cancelled or failed
 * download deletes its partial file.
 */
public class Hitex_MultiThreadDownload {
    private BA ba;
    private String eventName;
    /** The running downloads by tag; a download stops once its thread is no longer the tag's. */
    private final HashMap<String, Thread> running = new HashMap<String, Thread>();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Download(final Object source, String fileName, final String url, final String tag, String dir) {
        final File file = new File(dir, fileName);
        Thread worker = new Thread(new Runnable() {
            public void run() {
                fetch(source, url, tag, file);
            }
        }, "Hitex download " + tag);
        worker.setDaemon(true);
        synchronized (running) {
            running.put(tag, worker);
        }
        worker.start();
    }

    public void Cancel(String tag) {
        synchronized (running) {
            running.remove(tag);
        }
    }

    private boolean isCurrent(String tag) {
        synchronized (running) {
            return running.get(tag) == Thread.currentThread();
        }
    }

    /** Ends the tag's download if it is still this thread's; false when it was cancelled. */
    private boolean release(String tag) {
        synchronized (running) {
            return isCurrent(tag) && running.remove(tag) != null;
        }
    }

    private void raise(String event, Object... params) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
    }

    private void fetch(Object source, String url, String tag, File file) {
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
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0 && isCurrent(tag); ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        raise("_onprogress", source, percent, done, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!release(tag)) {
                file.delete();
                raise("_oncanceled", source);
                return;
            }
            raise("_oncompleted", file.getPath());
        } catch (Exception e) {
            BA.LogInfo("Hitex_MultiThreadDownload " + url + ": " + e);
            file.delete();
            release(tag);
            raise("_onerror", String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
