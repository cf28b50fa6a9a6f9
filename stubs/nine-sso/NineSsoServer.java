package stubs.ninesso;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Nine SSO sign-in service (OIDC code flow with PKCE): an HTTP server on this machine that answers
 * the endpoints the app calls. {@code /oidc/auth} is the login page of one signed-in user ({@link #user}): it
 * redirects to the redirect_uri with a code bound to the code_challenge; {@code /oidc/token} exchanges a code whose
 * verifier matches (S256) or a known refresh token for tokens; {@code /oidc/me} gives the token's user's nuid;
 * {@code /api/logout} ends the session named by the {@code _nine_login} cookie. Unknown codes and tokens get 400/401.
 * Run: {@code java stubs/nine-sso/NineSsoServer.java <port>}.
 */
public final class NineSsoServer {

    public final String user = "nuid-" + UUID.randomUUID();
    /** The users whose session the app ended, in order. */
    public final List<String> loggedOut = new ArrayList<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>(), accessTokens = new ConcurrentHashMap<>(),
            refreshTokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    public NineSsoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oidc/auth", exchange -> {
            try (exchange) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String code = UUID.randomUUID().toString();
                challenges.put(code, query.get("code_challenge"));
                exchange.getResponseHeaders().add("Location", query.get("redirect_uri") + "?code=" + code);
                send(exchange, 302, "");
            }
        });
        server.createContext("/oidc/token", exchange -> {
            try (exchange) {
                JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                String owner = null;
                if ("authorization_code".equals(string(body, "grant_type"))) {
                    String challenge = challenges.remove(String.valueOf(string(body, "code")));
                    if (challenge != null && challenge.equals(s256(String.valueOf(string(body, "code_verifier"))))) owner = user;
                } else if ("refresh_token".equals(string(body, "grant_type"))) {
                    owner = refreshTokens.remove(String.valueOf(string(body, "refresh_token")));
                }
                if (owner == null) {
                    send(exchange, 401, "{\"error\":\"invalid_grant\"}");
                    return;
                }
                String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
                accessTokens.put(access, owner);
                refreshTokens.put(refresh, owner);
                send(exchange, 200, "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh + "\",\"id_token\":\"" + owner + "\"}");
            }
        });
        server.createContext("/oidc/me", exchange -> {
            try (exchange) {
                String owner = accessTokens.get(String.valueOf(query(exchange.getRequestURI().getRawQuery()).get("token")));
                send(exchange, owner == null ? 401 : 200, owner == null ? "" : "{\"nuid\":\"" + owner + "\"}");
            }
        });
        server.createContext("/api/logout", exchange -> {
            try (exchange) {
                String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
                String owner = accessTokens.remove(cookie.substring(cookie.indexOf('=') + 1));
                if (owner != null) loggedOut.add(owner);
                send(exchange, owner == null ? 401 : 200, "{}");
            }
        });
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public NineSsoServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new NineSsoServer(Integer.parseInt(args[0])).start();
        System.out.println("Nine SSO stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}
