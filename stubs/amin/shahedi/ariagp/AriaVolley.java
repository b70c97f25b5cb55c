// Stand-in for the AriaVolley library (outside code): queued HTTP requests whose answers come back as events.
package amin.shahedi.ariagp;

import anywheresoftware.b4a.BA;

import org.json.JSONObject;

import standin.Http;

import java.net.HttpURLConnection;

/**
 * Initialize(ba, "Name"), then AddQueue(CreateJsonRequest(ba, url, GET)) or CreateStringRequest.
 * Each queued request runs on its own background thread (plain HttpURLConnection, so the JVM's
 * proxy settings apply); the answer is raised on the main thread as name_OnJsonResponse(AriaJson)
 * or name_OnStringResponse(String), a failure as name_OnError(message).
 */
public class AriaVolley {
    public static final int GET = 0;
    public static final int POST = 1;

    private BA ba;
    private String eventName;

    /** One request: where, how, and which kind of answer it raises. */
    public static class AriaRequest {
        final String url;
        final int method;
        final boolean json;

        AriaRequest(String url, int method, boolean json) {
            this.url = url;
            this.method = method;
            this.json = json;
        }
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public AriaRequest CreateJsonRequest(BA ba, String url, int method) {
        return new AriaRequest(url, method, true);
    }

    public AriaRequest CreateStringRequest(BA ba, String url, int method) {
        return new AriaRequest(url, method, false);
    }

    public void AddQueue(final AriaRequest request) {
        Thread worker = new Thread(new Runnable() {
            public void run() {
                perform(request);
            }
        }, "AriaVolley " + eventName);
        worker.setDaemon(true);
        worker.start();
    }

    private void perform(AriaRequest request) {
        String event;
        Object answer;
        try {
            String body = fetch(request);
            if (request.json) {
                event = "_onjsonresponse";
                answer = new AriaJson(new JSONObject(body));
            } else {
                event = "_onstringresponse";
                answer = body;
            }
        } catch (Exception e) {
            BA.LogInfo("AriaVolley " + request.url + ": " + e);
            event = "_onerror";
            answer = String.valueOf(e.getMessage());
        }
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, new Object[] {answer});
    }

    private static String fetch(AriaRequest request) throws Exception {
        HttpURLConnection connection = Http.open(request.url);
        try {
            if (request.method == POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            return Http.text(connection);
        } finally {
            connection.disconnect();
        }
    }
}
