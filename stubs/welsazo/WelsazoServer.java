package stubs.welsazo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Welsazo identity API (one URL, the operation named by the query's {@code operation@serv}): an
 * HTTP server on this machine that keeps the accounts it is sent and answers each operation the app calls in the
 * API's {@code {"Output":{"Entity":{"_Result":[...],"_Output":...}}}} form ({@code ok}, or {@code ko} with a code and
 * message). Social logins (userLoginRS, userAddRS, userAttachRS) take the network's user as the app sends it; the
 * network's token is not checked. Mails (activation, welcome, password reset, unsubscribe) are not sent: they are kept in {@link #mails}.
 * Run: {@code java stubs/welsazo/WelsazoServer.java <port>}.
 */
public final class WelsazoServer {

    /**
     * An account: the fields the app sends at sign-up (with the privacy choices: the chosen preferences' ids, and the
     * robinson, robinson3 and titular flags), and whether its e-mail address was activated.
     */
    public static final class Account {
        public final String id, email;
        public String password, name, birthday, preferences, robinson, robinson3, titular;
        public boolean active;
        /** The social network accounts joined to this account: network id (the app's snid) -> that network's user id. */
        public final Map<String, String> networks = new ConcurrentHashMap<>();

        Account(String id, String email) {
            this.id = id;
            this.email = email;
        }
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Each mail asked for, as "operation email". */
    public final List<String> mails = new ArrayList<>();
    private final HttpServer server;

    public WelsazoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
                byte[] body = answer(q.getOrDefault("operation@serv", ""), q).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
    }

    public Account add(String email, String password) {
        Account account = new Account(String.valueOf(accounts.size() + 1), email);
        account.password = password;
        accounts.put(email, account);
        return account;
    }

    private synchronized String answer(String operation, Map<String, String> q) {
        String email = q.get("email");
        Account account = email != null ? accounts.get(email)
                : accounts.values().stream().filter(a -> a.id.equals(q.get("userid"))).findFirst().orElse(null);
        switch (operation) {
            case "availableUserEmail":
                return result(account == null ? "\"ok\"" : "\"ko\"", null);
            case "userAdd":
            case "userAddRS":
                if (account != null) return result("\"ko\",\"201\",\"The e-mail is already registered\"", null);
                account = add(email, q.get("pwd"));
                account.name = q.get("name");
                account.birthday = q.get("birthday");
                account.preferences = q.get("preferencias");
                account.robinson = q.get("robinson");
                account.robinson3 = q.get("robinson3");
                account.titular = q.get("titular");
                if (q.get("snid") == null) return result("\"ok\"", user(account));
                // a social sign-up tells the new account's id in the result
                account.networks.put(q.get("snid"), q.get("snuserid"));
                return result("\"ok\",\"" + account.id + "\"", user(account));
            case "userLogin":
                if (account == null) return result("\"ko\",\"101\",\"Unknown user\"", null);
                if (!account.password.equals(q.get("pwd"))) return result("\"ko\",\"102\",\"Wrong password\"", null);
                return result("\"ok\"", user(account));
            case "userLoginRS":
                // a social login: AddRS for an unknown address, AttRS for an account not yet joined to that network's user
                if (account == null) return result("\"ko\",\"AddRS\",\"Unknown user\"", null);
                if (!q.get("snuserid").equals(account.networks.get(q.get("snid")))) return result("\"ko\",\"AttRS\",\"Not joined\"", null);
                return result("\"ok\"", user(account));
            case "userAttachRS":
                if (account != null) account.networks.put(q.get("snid"), q.get("snuserid"));
                // fall through: answers with the account
            case "userGetByEmail":
            case "userGetById":
                return account == null ? result("\"ko\",\"101\",\"Unknown user\"", null) : result("\"ok\"", user(account));
            case "sendMailActivate":
                mails.add(operation + " " + email);
                return account != null && account.active ? result("\"ko\",\"510\",\"Already active\"", null) : result("\"ok\"", null);
            case "sendMailBaja":
                accounts.remove(email);
                // fall through: the mail is kept as the others
            case "sendMailBienvenida":
            case "sendMailRecoverPwd":
                mails.add(operation + " " + email);
                return result("\"ok\"", null);
            default:
                return result("\"ko\",\"400\",\"Unknown operation\"", null);
        }
    }

    private static String user(Account a) {
        return "{\"id\":\"" + a.id + "\",\"email1\":\"" + a.email + "\",\"emailShown\":\"" + a.email + "\",\"name\":\"" + (a.name == null ? "" : a.name)
                + "\",\"status\":\"" + (a.active ? "active" : "pending") + "\"}";
    }

    private static String result(String result, String output) {
        return "{\"Output\":{\"Entity\":{\"_Result\":[" + result + "]" + (output == null ? "" : ",\"_Output\":" + output) + "}}}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim());
        }
        return map;
    }

    public WelsazoServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new WelsazoServer(Integer.parseInt(args[0])).start();
        System.out.println("welsazo stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}
