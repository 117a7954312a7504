// Stand-in for the app's data server, which can't be had here. It listens on this machine and
// answers GET /data with the JSON kept in data/<package>.json for the package named in the
// X-BUNDLE header (404 for an unknown or missing package), and GET /files/<name> with that file
// from files/.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DataServer {

    private final HttpServer server;

    private DataServer(int port, File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data", exchange -> {
            String bundle = exchange.getRequestHeaders().getFirst("X-BUNDLE");
            send(exchange, bundle == null ? null : new File(root, "data/" + bundle + ".json"));
        });
        server.createContext("/files/", exchange ->
                send(exchange, new File(root, "files/" + new File(exchange.getRequestURI().getPath()).getName())));
        server.start();
    }

    /** Serves the data and files kept under root (the folder of this file) on the port. */
    public static DataServer start(int port, File root) throws IOException {
        return new DataServer(port, root);
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, File file) throws IOException {
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
