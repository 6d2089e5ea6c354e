/*
 * Stand-in for the two licence servers the app asks (www.bearings-app.example and
 * www.vendor.example). It always refuses: export_AndroidUserBeringsIdSklad.php answers id_work 8
 * (the tier with ads and locked features), export_bearings.php answers id_key 0 (a wrong key); both
 * give back the device id they were sent. It listens with HTTPS on 127.0.0.1:443; the run points
 * the two host names at this machine (jdk.net.hosts.file) and trusts its key (javax.net.ssl.*).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LicenceServer {
    private static HttpsServer server;

    /**
     * Starts the server once, with the key store that javax.net.ssl.trustStore names. The JDK's own
     * TLS is asked for by name and set up at once (createSSLEngine): under Robolectric another
     * provider comes first later on, and the JDK's TLS can't set itself up on that one.
     */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/export_AndroidUserBeringsIdSklad.php", ex -> answer(ex, "id_work", "8"));
        server.createContext("/export_bearings.php", ex -> answer(ex, "id_key", "0"));
        server.start();
    }

    private static void answer(HttpExchange ex, String tag, String value) throws IOException {
        String deviceId = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("did=")) {
                deviceId = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8.name());
            }
        }
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><answer><" + tag + ">" + value + "</" + tag
                + "><deviceId>" + deviceId.replace("&", "&amp;").replace("<", "&lt;") + "</deviceId></answer>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
