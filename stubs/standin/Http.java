// Stand-in plumbing (not outside code): the HTTP client calls that the library stand-ins share.
package standin;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Plain HttpURLConnection, so the JVM's proxy settings (and with them the stand-in servers) apply. */
public final class Http {
    private Http() {
    }

    /** Opens url with 30 s connect and read timeouts; nothing is sent until the answer is asked for. */
    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        return connection;
    }

    /** Throws for an answer of 400 or above. */
    public static void check(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code >= 400) {
            throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
        }
    }

    /** Checks the answer, then reads its body as text in the charset its Content-Type names (UTF-8 when none). */
    public static String text(HttpURLConnection connection) throws IOException {
        check(connection);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), charsetOf(connection.getContentType()));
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
