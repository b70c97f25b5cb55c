// Stand-in for the AriaVolley library (outside code): queued HTTP requests whose answers come back as events.
package amin.shahedi.ariagp;

import anywheresoftware.b4a.BA;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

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
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (request.method == POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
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
