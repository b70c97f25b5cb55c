// Stand-in servers (outside code): entry point; starts the loopback proxy that answers for the app's fixed hosts and points the JVM at it.
package standin;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * The servers the app's code names, on one loopback port acting as an HTTP proxy:
 * <ul>
 * <li>http://media.example and http://film2.tebyan.net /api/Video/... : the JSON media API (catalogue.json)</li>
 * <li>http://media.service.example/WebServices/FileGallery/Moharam.asmx/... : the XML album service (albums.xml)</li>
 * <li>https://api.service.example/api/Account/... : the sign-in service (CONNECT tunnel into TLS)</li>
 * <li>every picture, audio, video and book file those answers link to, made on request</li>
 * </ul>
 * {@link #start()} sets http.proxyHost/http.proxyPort, https.proxyHost/https.proxyPort,
 * http.nonProxyHosts (cleared) and javax.net.ssl.trustStore/trustStorePassword/trustStoreType.
 */
public final class StandInServers {
    private static final Set<String> API_HOSTS = Set.of("media.example", "film2.tebyan.net", "media.service.example", Tls.HOST);

    private static final Map<String, MediaFile> files = new ConcurrentHashMap<>();
    private static final SignInService signIn = new SignInService();
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static ServerSocket server;
    private static ExecutorService pool;
    private static Tls tls;
    private static MediaApi media;
    private static Albums albums;

    private StandInServers() {
    }

    /** Starts the servers on 127.0.0.1 (once; later calls return the same port) and points the JVM at them. */
    public static synchronized int start() {
        if (server != null) return server.getLocalPort();
        try {
            files.clear();
            media = new MediaApi(readData("catalogue.json"), files);
            albums = new Albums(readData("albums.xml"), files);
            if (tls == null) tls = Tls.create();
            ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-connection");
                t.setDaemon(true);
                return t;
            });
            server = ss;
            Thread acceptor = new Thread(() -> acceptLoop(ss), "standin-accept");
            acceptor.setDaemon(true);
            acceptor.start();

            String port = String.valueOf(ss.getLocalPort());
            set("http.proxyHost", "127.0.0.1");
            set("http.proxyPort", port);
            set("https.proxyHost", "127.0.0.1");
            set("https.proxyPort", port);
            set("http.nonProxyHosts", "");
            set("javax.net.ssl.trustStore", tls.trustStore.toString());
            set("javax.net.ssl.trustStorePassword", Tls.PASSWORD);
            set("javax.net.ssl.trustStoreType", "PKCS12");
            // The trust store settings are read when the JVM first makes its default TLS context; if
            // that already happened, these give clients the same trust (JDK CAs plus the stand-in).
            SSLContext.setDefault(tls.clientContext);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.clientContext.getSocketFactory());
            return ss.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers did not start: " + e, e);
        }
    }

    private static volatile int fileRate;

    /**
     * Sends the files (not the API answers) at most bytesPerSecond, in tenths of a second, so that a
     * test can act while a download is still going on; 0 (the default) sends them at full speed.
     */
    public static void slowFiles(int bytesPerSecond) {
        fileRate = bytesPerSecond;
    }

    static int fileRate() {
        return fileRate;
    }

    /** The sign-in service, for a test to allow a user or read the code sent to a number. */
    public static SignInService signIn() {
        return signIn;
    }

    /** The requests answered so far, as "METHOD scheme://host/path?query", oldest first. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void clearRequests() {
        requests.clear();
    }

    static Tls tls() {
        return tls;
    }

    static Response answer(Request r) {
        requests.add(r.method + " " + r.url());
        String path = r.path.toLowerCase(Locale.ROOT);
        if (r.scheme.equals("https") && r.host.equals(Tls.HOST) && path.startsWith("/api/account/")) {
            return signIn.handle(r);
        }
        if (r.scheme.equals("http") && (r.host.equals("media.example") || r.host.equals("film2.tebyan.net"))
                && path.startsWith("/api/video/")) {
            return media.handle(r, files);
        }
        if (r.scheme.equals("http") && r.host.equals("media.service.example")
                && path.startsWith("/webservices/filegallery/moharam.asmx/")) {
            return albums.handle(r, files);
        }
        MediaFile file = files.get(r.urlWithoutQuery());
        if (file != null) {
            if (!r.method.equals("GET") && !r.method.equals("HEAD")) return Response.text(405, "Only GET and HEAD");
            return Response.file(file.contentType(), file.body());
        }
        if (!API_HOSTS.contains(r.host) && !fileHosts().contains(r.host)) {
            return Response.text(502, "The stand-in serves no host " + r.host);
        }
        return Response.text(404, "Not found: " + r.url());
    }

    private static Set<String> fileHosts() {
        Set<String> hosts = new LinkedHashSet<>();
        for (String url : files.keySet()) {
            try {
                hosts.add(new URL(url).getHost().toLowerCase(Locale.ROOT));
            } catch (IOException ignored) {
                // not a URL; never served
            }
        }
        return hosts;
    }

    private static void acceptLoop(ServerSocket ss) {
        while (!ss.isClosed()) {
            try {
                pool.execute(new ProxyConnection(ss.accept()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void set(String name, String value) {
        System.setProperty(name, value);
    }

    /** A data file of this package, from the class path (standin/&lt;name&gt;, where the build copies it). */
    private static String readData(String name) throws IOException {
        try (InputStream in = StandInServers.class.getResourceAsStream(name)) {
            if (in == null) throw new FileNotFoundException("stand-in data file standin/" + name + " on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
