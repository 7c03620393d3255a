package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in for the app's API server; a program of its own, not part of the app. It listens on this
 * machine only, at the port that the app's apiUrl string names, and serves from its data folder:
 * GET apinew.php?per=true (the channels of channels.tsv as JSON), POST auth.php?ch_name=NAME with
 * HTTP Basic credentials (the token of the channel whose name without spaces is NAME), GET
 * update.txt and the logo files.
 * Run it alone with: java stubs/server/apistub/ApiServer.java [data folder]
 */
public final class ApiServer {
    public static final int PORT = 8089;
    static final String CREDENTIALS = "admin:YOUR_API_PASSWORD";
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(Paths.get(args.length > 0 ? args[0] : "stubs/server/data"));
        System.out.println("API server stand-in at http://localhost:" + PORT + "/");
    }

    /** Starts the server once per JVM. */
    public static synchronized void start(Path data) throws IOException {
        if (server != null) {
            return;
        }
        List<String[]> channels = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("channels.tsv"), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                channels.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data, channels);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    private static void handle(HttpExchange exchange, Path data, List<String[]> channels) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        if (path.equals("/apinew.php") && query.contains("per=true")) {
            StringBuilder json = new StringBuilder("[");
            for (String[] channel : channels) {
                json.append(json.length() > 1 ? "," : "").append(String.format(
                        "{\"ch_id\":%s,\"ch_name\":%s,\"img_url\":%s,\"ch_url\":%s}",
                        quote(channel[0]), quote(channel[1]), quote(channel[2]), quote(channel[3])));
            }
            send(exchange, 200, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/auth.php") && exchange.getRequestMethod().equals("POST")) {
            String expected = "Basic " + Base64.getEncoder().encodeToString(CREDENTIALS.getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (String[] channel : channels) {
                if (query.equals("ch_name=" + channel[1].replace(" ", ""))) {
                    send(exchange, 200, "text/plain", channel[4].getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "unknown channel".getBytes(StandardCharsets.UTF_8));
        } else {
            Path file = data.resolve(path.substring(1)).normalize();
            if (file.startsWith(data.normalize()) && Files.isRegularFile(file)) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "text/plain", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
