// Stand-in servers (outside code): the TLS side of api.service.example: a key pair made with keytool at first start, and a trust store.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class Tls {
    static final String HOST = "api.service.example";
    static final String PASSWORD = "standin";
    private static final String ALIAS = "api-service-example";

    final SSLContext serverContext;
    final SSLContext clientContext;
    final Path trustStore;

    private Tls(SSLContext serverContext, SSLContext clientContext, Path trustStore) {
        this.serverContext = serverContext;
        this.clientContext = clientContext;
        this.trustStore = trustStore;
    }

    /**
     * Makes a temporary directory with server.p12 (key pair and self-signed certificate for
     * api.service.example, by keytool) and trust.p12 (that certificate plus the JDK's own CA
     * certificates, so other https use in the JVM still works). Both are deleted at JVM exit.
     */
    static Tls create() throws Exception {
        Path dir = Files.createTempDirectory("standin-tls");
        Path keyStoreFile = dir.resolve("server.p12");
        Path trustFile = dir.resolve("trust.p12");
        dir.toFile().deleteOnExit();
        keyStoreFile.toFile().deleteOnExit();
        trustFile.toFile().deleteOnExit();

        Path keytool = Path.of(System.getProperty("java.home"), "bin", "keytool");
        List<String> cmd = List.of(Files.isExecutable(keytool) ? keytool.toString() : "keytool",
                "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                "-keystore", keyStoreFile.toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD, "-noprompt");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String keytoolOutput;
        try (InputStream in = p.getInputStream()) {
            keytoolOutput = new String(in.readAllBytes());
        }
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + keytoolOutput);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        Path cacerts = Path.of(System.getProperty("java.home"), "lib", "security", "cacerts");
        if (Files.isReadable(cacerts)) {
            KeyStore jdk = KeyStore.getInstance(cacerts.toFile(), "changeit".toCharArray());
            for (String alias : Collections.list(jdk.aliases())) {
                if (jdk.isCertificateEntry(alias)) trust.setCertificateEntry("jdk-" + alias, jdk.getCertificate(alias));
            }
        }
        trust.setCertificateEntry(ALIAS, keys.getCertificate(ALIAS));
        try (OutputStream o = Files.newOutputStream(trustFile)) {
            trust.store(o, PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        return new Tls(server, client, trustFile);
    }
}
