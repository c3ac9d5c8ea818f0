/* Stand-in for the SDK's ad server, for tries and tests on this machine (see the class comment). */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's ad server, for tries and tests on this machine: answers ClickReporter's
 * requests (init, adlist, adpos) from the data file ads.json beside it, serves /files/ downloads,
 * and prints each report (report, click) it receives. "{server}" in the data stands for its address.
 * Run: AdServerStub [port]
 */
public final class AdServerStub {
    private final HttpServer server;
    private final JSONObject data;

    public AdServerStub(int port) throws IOException, JSONException {
        try (InputStream in = AdServerStub.class.getResourceAsStream("ads.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[ad server] listening on " + url());
    }

    /** This server's base address, for AdConfig.serverUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try {
            if (path.startsWith("/files/")) {
                body = ("stand-in download " + path).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/report") || path.equals("/click")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("[ad server] " + path.substring(1) + " " + parse(form));
                body = json(new JSONObject().put("status", 0));
            } else if (path.equals("/init")) {
                body = json(answer(data.getJSONObject("apps").optJSONObject(String.valueOf(query.get("appid"))), "unknown appid"));
            } else if (path.equals("/adlist")) {
                JSONArray list = data.getJSONObject("lists").optJSONArray(String.valueOf(query.get("codeid")));
                body = json(list == null ? answer(null, "no ads") : new JSONObject().put("status", 0).put("data", list));
            } else if (path.equals("/adpos")) {
                JSONObject own = data.getJSONObject("pos").optJSONObject(String.valueOf(query.get("posid")));
                body = json(own == null ? answer(null, "no ads") : new JSONObject().put("status", 0).put("data", own));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject answer(JSONObject found, String msg) throws JSONException {
        return found != null ? found : new JSONObject().put("status", 1).put("msg", msg);
    }

    private byte[] json(JSONObject jo) {
        return jo.toString().replace("{server}", url().replace("/", "\\/")).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        new AdServerStub(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
    }
}
