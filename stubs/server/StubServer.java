/*
 * Stand-in for the app's web servers (apps.example, studio-host.example, downloads.example,
 * worksheets.example, studio.example, moreapps.example): a small HTTP (port 80) and HTTPS
 * (port 443) file server on this machine's loopback address. A GET of http(s)://<host>/<path>
 * answers the file files/<host>/<path>, where <host> is the request's Host header without a port
 * and without a leading "www."; a missing file answers 404. HTTPS uses the self-signed
 * keystore.p12 beside this file, which the client JVMs take as their trust store, while the hosts
 * file beside it points the six hosts at 127.0.0.1 (see README.md).
 *
 * Run from the project's root: java stubs/server/StubServer.java [files folder]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    static final String KEYSTORE = "stubs/server/keystore.p12";
    static final char[] PASSWORD = "stubserver".toCharArray();

    static Path root;

    public static void main(String[] args) throws Exception {
        root = Paths.get(args.length > 0 ? args[0] : "stubs/server/files").toAbsolutePath().normalize();
        InetAddress loopback = InetAddress.getLoopbackAddress();

        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.out.println("StubServer ready: http on 80, https on 443, serving " + root);
    }

    static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).toLowerCase(Locale.ROOT);
            host = host.replaceFirst(":\\d+$", "").replaceFirst("^www\\.", "");
            Path file = root.resolve(host).resolve("." + exchange.getRequestURI().getPath()).normalize();
            if (!file.startsWith(root.resolve(host)) || !Files.isRegularFile(file)) {
                System.out.println("404 " + host + exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", contentType(file.toString()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".txt")) return "text/plain; charset=utf-8";
        // The catalogue endpoints (api/abc_bann_json, api/abc_other_json) have no extension.
        if (name.endsWith(".json") || name.endsWith("_json")) return "application/json";
        return "application/octet-stream";
    }
}
