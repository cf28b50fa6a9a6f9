package stubs.content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.regex.Pattern;

/**
 * Stand-in for the station's content server: an HTTP server on this machine that serves the documents of one
 * folder (config XML, startup, languages and styles JSON, feeds, images) and asks for the Basic auth that the app
 * sends. The app sends it only to the documents of the config's {@code <api>} element, so only paths under /api/ are
 * checked. A daily schedule repeats, so {@code {{day:N}}} in a text document stands for the date N days from today
 * (UTC). Run: {@code java stubs/content-server/ContentServer.java <folder> <port> [user password]}.
 */
public final class ContentServer {

    private static final Pattern DAY = Pattern.compile("\\{\\{day:(-?\\d+)}}");

    private final HttpServer server;

    public ContentServer(Path root, int port, String user, String password) throws IOException {
        String expected = user == null ? null
                : "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                if (expected != null && exchange.getRequestURI().getPath().startsWith("/api/")
                        && !expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"content\"");
                    send(exchange, 401, new byte[0], "text/plain");
                    return;
                }
                Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
                if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                    send(exchange, 404, new byte[0], "text/plain");
                    return;
                }
                byte[] body = Files.readAllBytes(file);
                if (type(file.toString()).contains("charset")) {
                    body = DAY.matcher(new String(body, StandardCharsets.UTF_8)).replaceAll(day -> LocalDate.now(ZoneOffset.UTC)
                            .plusDays(Integer.parseInt(day.group(1))).toString()).getBytes(StandardCharsets.UTF_8);
                }
                send(exchange, 200, body, type(file.toString()));
            }
        });
    }

    private static String type(String name) {
        if (name.endsWith(".xml") || name.endsWith(".rss")) return "text/xml; charset=utf-8";
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(Path.of(args[0]).toAbsolutePath().normalize(), Integer.parseInt(args[1]),
                args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null).start();
        System.out.println("content server on http://127.0.0.1:" + server.port() + "/ serving " + args[0]);
    }
}
