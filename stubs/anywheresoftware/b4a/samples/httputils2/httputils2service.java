// Stand-in for B4A's HttpUtils2 library (outside code): HttpUtils2Service, which sends the httpjob requests.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * In B4A a service module; here nothing starts it, so it is a plain class: the process globals and
 * the sending of each job (plain HttpURLConnection on a background thread, so the JVM's proxy
 * settings apply; the result goes back to the main thread).
 */
public class httputils2service {
    /** A paused activity gets its JobDone once it is resumed; this is how long (in 100 ms steps) that is awaited. */
    private static final int PAUSED_RETRIES = 300;

    public static String _process_globals() throws Exception {
        return "";
    }

    static void submitJob(final httpjob job, final httpjob.Request request) {
        Thread worker = new Thread(new Runnable() {
            public void run() {
                boolean success = false;
                String body = "";
                try {
                    body = fetch(request);
                    success = true;
                } catch (Exception e) {
                    BA.LogInfo("HttpJob " + job._jobname + " " + request.url + ": " + e);
                }
                final boolean s = success;
                final String b = body;
                BA.handler.post(new Runnable() {
                    public void run() {
                        job.finished(s, b);
                        deliver(job, PAUSED_RETRIES);
                    }
                });
            }
        }, "HttpJob " + job._jobname);
        worker.setDaemon(true);
        worker.start();
    }

    /** Calls the target's JobDone(job); for an activity module that is paused, waits until it is resumed. */
    private static void deliver(final httpjob job, final int retries) {
        BA target = job.targetBA();
        if (target == null) {
            return;
        }
        boolean pausedActivity = target.processBA == null && !target.sharedProcessBA.isService && target.isActivityPaused();
        if (pausedActivity && retries > 0) {
            BA.handler.postDelayed(new Runnable() {
                public void run() {
                    deliver(job, retries - 1);
                }
            }, 100);
            return;
        }
        target.raiseEvent2(job, false, "jobdone", false, job);
    }

    private static String fetch(httpjob.Request request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new java.io.IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            byte[] body;
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            }
            return new String(body, charsetOf(connection.getContentType()));
        } finally {
            connection.disconnect();
        }
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase(BA.cul).startsWith("charset=")) {
                    try {
                        return Charset.forName(part.substring(8).replace("\"", "").trim());
                    } catch (Exception e) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
