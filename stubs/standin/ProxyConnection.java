// Stand-in servers (outside code): one client connection to the loopback proxy: absolute-URI requests, and CONNECT tunnels into TLS.
package standin;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.SSLSocket;

final class ProxyConnection implements Runnable {
    private final Socket socket;
    private InputStream in;
    private OutputStream out;
    private final byte[] buf = new byte[8192];
    private int bufPos;
    private int bufLen;

    ProxyConnection(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        try (Socket s = socket) {
            s.setSoTimeout(120_000);
            s.setTcpNoDelay(true);
            in = s.getInputStream();
            out = new BufferedOutputStream(s.getOutputStream(), 16384);
            serve("http", null);
        } catch (IOException e) {
            // the client went away; nothing to answer
        }
    }

    /** Answers requests on this connection until it closes (keep-alive). */
    private void serve(String scheme, String tunnelHost) throws IOException {
        while (true) {
            String line = readLine(StandardCharsets.UTF_8);
            if (line == null) return;
            if (line.isEmpty()) continue;
            String[] parts = line.split(" ");
            if (parts.length != 3 || !parts[2].startsWith("HTTP/")) {
                send("GET", null, Response.text(400, "Malformed request line"), true);
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h = readLine(StandardCharsets.ISO_8859_1); h != null && !h.isEmpty(); h = readLine(StandardCharsets.ISO_8859_1)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            if (parts[0].equals("CONNECT")) {
                connect(parts[1], tunnelHost != null);
                return;
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = readBody(headers);

            String target = parts[1];
            String reqScheme = scheme;
            String authority;
            String pathAndQuery;
            int schemeEnd = target.indexOf("://");
            if (schemeEnd > 0 && !target.startsWith("/")) {
                reqScheme = target.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
                String rest = target.substring(schemeEnd + 3);
                int slash = rest.indexOf('/');
                authority = slash < 0 ? rest : rest.substring(0, slash);
                pathAndQuery = slash < 0 ? "/" : rest.substring(slash);
            } else {
                authority = headers.getOrDefault("host", tunnelHost == null ? "" : tunnelHost);
                pathAndQuery = target;
            }
            int colon = authority.lastIndexOf(':');
            String host = colon > 0 && !authority.endsWith("]") ? authority.substring(0, colon) : authority;
            int q = pathAndQuery.indexOf('?');
            String path = q < 0 ? pathAndQuery : pathAndQuery.substring(0, q);
            String query = q < 0 ? null : pathAndQuery.substring(q + 1);
            if (tunnelHost != null && !host.equalsIgnoreCase(tunnelHost)) host = tunnelHost;

            Request req = new Request(parts[0], reqScheme, host, path, query, headers, body);
            Response resp;
            try {
                resp = StandInServers.answer(req);
            } catch (RuntimeException e) {
                resp = Response.text(500, "Stand-in failure: " + e);
            }
            boolean close = parts[2].equals("HTTP/1.0") || "close".equalsIgnoreCase(headers.get("connection"))
                    || "close".equalsIgnoreCase(headers.get("proxy-connection"));
            send(req.method, req.header("range"), resp, close);
            if (close) return;
        }
    }

    /** CONNECT api.service.example:443 is answered and then read as TLS with the stand-in's certificate. */
    private void connect(String authority, boolean nested) throws IOException {
        int colon = authority.lastIndexOf(':');
        String host = colon < 0 ? authority : authority.substring(0, colon);
        String port = colon < 0 ? "443" : authority.substring(colon + 1);
        if (nested || !host.equalsIgnoreCase(Tls.HOST) || !port.equals("443")) {
            send("CONNECT", null, Response.text(502, "The stand-in tunnels only to " + Tls.HOST + ":443"), true);
            return;
        }
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        if (bufPos != bufLen) return;  // a client sends nothing before it reads "200 Connection established"
        // Layered with the plain factory call, which every TLS provider has (under Robolectric the
        // provider is Conscrypt, which lacks the variant taking already-read input).
        SSLSocket tls = (SSLSocket) StandInServers.tls().serverContext.getSocketFactory()
                .createSocket(socket, Tls.HOST, 443, true);
        tls.setUseClientMode(false);
        in = tls.getInputStream();
        out = new BufferedOutputStream(tls.getOutputStream(), 16384);
        bufPos = 0;
        bufLen = 0;
        serve("https", Tls.HOST.toLowerCase(Locale.ROOT));
    }

    private void send(String method, String range, Response resp, boolean close) throws IOException {
        int status = resp.status;
        String reason = resp.reason;
        byte[] body = resp.body;
        StringBuilder head = new StringBuilder();
        if (resp.rangeable && status == 200 && range != null && range.startsWith("bytes=") && !range.contains(",")) {
            long total = body.length;
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            long start;
            long end;
            try {
                if (dash == 0) {
                    start = Math.max(0, total - Long.parseLong(spec.substring(1)));
                    end = total - 1;
                } else {
                    start = Long.parseLong(spec.substring(0, dash));
                    end = dash == spec.length() - 1 ? total - 1 : Math.min(total - 1, Long.parseLong(spec.substring(dash + 1)));
                }
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                start = -1;
                end = -1;
            }
            if (dash < 0 || start < 0 || start > end || start >= total) {
                status = 416;
                reason = Response.reasonOf(416);
                body = new byte[0];
                head.append("Content-Range: bytes */").append(total).append("\r\n");
            } else {
                status = 206;
                reason = Response.reasonOf(206);
                body = Arrays.copyOfRange(body, (int) start, (int) end + 1);
                head.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(total).append("\r\n");
            }
        }
        StringBuilder msg = new StringBuilder();
        msg.append("HTTP/1.1 ").append(status).append(' ').append(reason).append("\r\n");
        msg.append("Content-Type: ").append(resp.contentType).append("\r\n");
        msg.append("Content-Length: ").append(body.length).append("\r\n");
        if (resp.rangeable) msg.append("Accept-Ranges: bytes\r\n");
        msg.append(head);
        msg.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(msg.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!method.equals("HEAD")) {
            int rate = resp.rangeable ? StandInServers.fileRate() : 0;
            int chunk = rate > 0 ? Math.max(1, rate / 10) : 16384;
            for (int at = 0; at < body.length; at += chunk) {
                out.write(body, at, Math.min(chunk, body.length - at));
                if (rate > 0) {
                    out.flush();
                    pause(100);
                }
            }
        }
        out.flush();
    }

    private static void pause(long millis) throws IOException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted");
        }
    }

    private byte[] readBody(Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(StandardCharsets.ISO_8859_1);
                if (size == null) throw new IOException("body ended early");
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (n == 0) {
                    while (true) {
                        String trailer = readLine(StandardCharsets.ISO_8859_1);
                        if (trailer == null || trailer.isEmpty()) return body.toByteArray();
                    }
                }
                body.write(readBytes(n));
                readLine(StandardCharsets.ISO_8859_1);
            }
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readBytes(Integer.parseInt(length.trim()));
    }

    private int read() throws IOException {
        if (bufPos == bufLen) {
            int n = in.read(buf);
            if (n <= 0) return -1;
            bufPos = 0;
            bufLen = n;
        }
        return buf[bufPos++] & 0xFF;
    }

    /** One line without its CR LF, or null at the end of the stream. */
    private String readLine(Charset charset) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c = read();
        if (c < 0) return null;
        while (c >= 0 && c != '\n') {
            line.write(c);
            if (line.size() > 65536) throw new IOException("line too long");
            c = read();
        }
        byte[] b = line.toByteArray();
        int n = b.length > 0 && b[b.length - 1] == '\r' ? b.length - 1 : b.length;
        return new String(b, 0, n, charset);
    }

    private byte[] readBytes(int n) throws IOException {
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) {
            int c = read();
            if (c < 0) throw new IOException("body ended early");
            bytes[i] = (byte) c;
        }
        return bytes;
    }
}
