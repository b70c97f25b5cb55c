// Stand-in servers (outside code): one HTTP answer: status, content type and a body of known length.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Response {
    final int status;
    final String reason;
    final String contentType;
    final byte[] body;
    /** Files answer byte ranges (Range: bytes=a-b); API answers do not. */
    final boolean rangeable;

    Response(int status, String reason, String contentType, byte[] body, boolean rangeable) {
        this.status = status;
        this.reason = reason;
        this.contentType = contentType;
        this.body = body;
        this.rangeable = rangeable;
    }

    static Response json(int status, Object value) {
        return new Response(status, reasonOf(status), "application/json; charset=utf-8",
                Json.write(value).getBytes(StandardCharsets.UTF_8), false);
    }

    /** The JSON APIs' answer to a method they do not take. */
    static Response apiMethodNotAllowed(Request r) {
        return json(405, Map.of("Message", "The requested resource does not support http method '" + r.method + "'."));
    }

    /** The JSON APIs' answer to a path they do not know. */
    static Response apiNotFound(Request r) {
        return json(404, Map.of("Message", "No HTTP resource was found that matches the request URI '" + r.url() + "'."));
    }

    static Response xml(String text) {
        return new Response(200, "OK", "text/xml; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), false);
    }

    static Response text(int status, String text) {
        return new Response(status, reasonOf(status), "text/plain; charset=utf-8",
                text.getBytes(StandardCharsets.UTF_8), false);
    }

    static Response file(String contentType, byte[] body) {
        return new Response(200, "OK", contentType, body, true);
    }

    static String reasonOf(int status) {
        return switch (status) {
            case 200 -> "OK";
            case 206 -> "Partial Content";
            case 400 -> "Bad Request";
            case 404 -> "Not Found";
            case 405 -> "Method Not Allowed";
            case 416 -> "Range Not Satisfiable";
            case 500 -> "Internal Server Error";
            case 502 -> "Bad Gateway";
            default -> "Error";
        };
    }
}
