package promotion;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the promotion server, which can't be had here; it is not the app's. On loopback it
 * answers, over HTTPS on port 443 (apppromotion.example), GET /api/video_subcategory.php with the
 * JSON document in the data file given to it, and over HTTP on port 80 (promo.example), GET
 * /images/subcategory/NAME with that file of the icon folder given to it. The hosts file beside it
 * points both names at this machine.
 *
 * Start: java -cp target/classes promotion.PromotionServer DATA.json ICON_FOLDER KEYSTORE.p12 PASSWORD
 */
public class PromotionServer {

    private final HttpsServer https;
    private final HttpServer http;

    public PromotionServer(final Path data, final Path icons, Path keystore, char[] password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/api/video_subcategory.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, data);
            }
        });
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        http.createContext("/images/subcategory/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // getPath() decodes the name, so "my%20icon.png" is the file "my icon.png".
                String name = exchange.getRequestURI().getPath().substring("/images/subcategory/".length());
                send(exchange, icons.resolve(name));
            }
        });
    }

    private static void send(HttpExchange exchange, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public PromotionServer start() {
        https.start();
        http.start();
        return this;
    }

    public void stop() {
        https.stop(0);
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new PromotionServer(Paths.get(args[0]), Paths.get(args[1]), Paths.get(args[2]), args[3].toCharArray()).start();
    }
}
