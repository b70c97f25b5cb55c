// Stand-in servers (outside code): one HTTP request as the proxy received it (absolute URI, or inside the TLS tunnel).
package standin;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Request {
    final String method;
    final String scheme;
    final String host;
    /** Raw path as sent, without the query. */
    final String path;
    final String query;
    final Map<String, String> headers;
    final byte[] body;

    Request(String method, String scheme, String host, String path, String query, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.scheme = scheme;
        this.host = host.toLowerCase(Locale.ROOT);
        this.path = path.isEmpty() ? "/" : path;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    /** scheme://host/path, the key under which the catalogue lists a file. */
    String urlWithoutQuery() {
        return scheme + "://" + host + path;
    }

    String url() {
        return urlWithoutQuery() + (query == null ? "" : "?" + query);
    }

    String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The path split on "/", each segment percent-decoded; empty segments dropped. */
    List<String> segments() {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(percentDecode(s));
        }
        return out;
    }

    /** Query parameters (and, for a form POST, the body's), names lower-cased. */
    Map<String, String> params() {
        Map<String, String> out = new LinkedHashMap<>();
        addParams(query, out);
        String type = header("content-type");
        if (body.length > 0 && type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addParams(new String(body, StandardCharsets.UTF_8), out);
        }
        return out;
    }

    private static void addParams(String text, Map<String, String> out) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(name, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String percentDecode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                bytes.write(b, 0, b.length);
            }
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }
}
