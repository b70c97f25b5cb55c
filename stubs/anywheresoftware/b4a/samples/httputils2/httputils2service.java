// Stand-in for B4A's HttpUtils2 library (outside code): HttpUtils2Service, which sends the httpjob requests.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.net.HttpURLConnection;
import java.util.Map;

import standin.Http;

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
                final boolean ok = success;
                final String answer = body;
                BA.handler.post(new Runnable() {
                    public void run() {
                        job.finished(ok, answer);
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
        HttpURLConnection connection = Http.open(request.url);
        try {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            return Http.text(connection);
        } finally {
            connection.disconnect();
        }
    }
}
