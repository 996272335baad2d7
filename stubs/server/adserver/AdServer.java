package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad config and report server, which cannot be had: an HTTP server on
 * 127.0.0.1. A POST to advert/splash with {"appid": ...} gets the uniad config that
 * stubs/server/configs.json gives for that app id, as {"data": {"uniad": "..."}, "psas": "..."};
 * an app id it does not know gets a reply without data.uniad. Any other POST is a report: its
 * body is kept in reports and printed.
 * By hand: mvn -q test-compile exec:java -Dexec.mainClass=adserver.AdServer -Dexec.classpathScope=test [-Dad.port=PORT]
 */
public final class AdServer {

    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final JSONObject configs;

    private AdServer(int port) throws Exception {
        configs = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/configs.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/advert/splash", exchange -> reply(exchange, config(body(exchange))));
        server.createContext("/", exchange -> {
            String report = body(exchange);
            reports.add(report);
            System.out.println("report " + report);
            reply(exchange, "{\"code\":0}");
        });
        server.start();
    }

    /**
     * Starts a server; port 0 takes a free one.
     */
    public static AdServer start(int port) throws Exception {
        return new AdServer(port);
    }

    /**
     * The value for the ad.server setting.
     */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String config(String request) {
        try {
            JSONObject entry = configs.optJSONObject(new JSONObject(request).optString("appid"));
            JSONObject reply = new JSONObject().put("code", 0).put("data", new JSONObject());
            if (entry != null) {
                reply.getJSONObject("data").put("uniad", entry.get("uniad").toString());
                reply.put("psas", entry.get("psas").toString());
            }
            return reply.toString();
        } catch (Exception e) {
            return "{\"code\":400,\"msg\":\"bad request\"}";
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        AdServer server = start(Integer.getInteger("ad.port", 8080));
        System.out.println("ad server at " + server.address() + " (set -Dad.server=" + server.address() + ")");
    }
}
