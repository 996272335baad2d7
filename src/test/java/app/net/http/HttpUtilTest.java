/*
 * Runs HttpUtil.request against a local HttpServer on a free loopback port, which records the body
 * and X-App header it receives and answers "pong" with a status each test may change. The tests
 * check three things: the reply bytes and what reached the server; a null result with the status
 * code in errmsg on an error status, and a null result that leaves errmsg alone for a null or
 * empty URL; and which host the error for an unresolvable domain names.
 */
package app.net.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    private HttpServer server;
    private String url;
    /**
     * The handler reads this on each request, so a test sets it before calling request; it starts
     * at 200.
     */
    private int status = 200;
    private String received;
    private String receivedHeader;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            receivedHeader = exchange.getRequestHeaders().getFirst("X-App");
            byte[] reply = "pong".getBytes(StandardCharsets.UTF_8);
            // The fixed length of 4 tells the client exactly how many body bytes follow.
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The context "/" matches every path, so /config reaches the same handler.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postReachesTheServerAndReturnsTheReply() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-App", "bee");

        byte[] reply = HttpUtil.request(url, "appid=5001", headers, "POST", 5000, false, false, new String[1]);

        assertArrayEquals("pong".getBytes(StandardCharsets.UTF_8), reply);
        assertEquals("appid=5001", received);
        assertEquals("bee", receivedHeader);
    }

    @Test
    public void statusAndHostRules() {
        String[] errmsg = new String[1];
        status = 500;
        // With status 500 the call is expected to give null and put "500" into errmsg[0].
        assertNull(HttpUtil.request(url, "", null, "POST", 5000, false, false, errmsg));
        assertEquals("500", errmsg[0]);

        // This value marks errmsg, so the assertion shows that a null or empty URL returns null
        // before anything writes errmsg.
        errmsg[0] = "untouched";
        assertNull(HttpUtil.request(null, "", null, "POST", 5000, false, false, errmsg));
        assertNull(HttpUtil.request("", "", null, "POST", 5000, false, false, errmsg));
        assertEquals("untouched", errmsg[0]);
    }

    @Test
    public void unresolvedMainDomainIsRetriedOnceOnTheBackupDomain() {
        String[] errmsg = new String[1];
        // Names under .example never resolve, so every call fails; the cdn-main error is expected
        // to name cdn-backup, meaning one retry on that host, while cdn-backup and cdn-other name
        // themselves.
        assertNull(HttpUtil.request("https://cdn-main.example/config", "", null, "POST", 5000, false, false, errmsg));
        assertTrue(errmsg[0], errmsg[0].contains("cdn-backup.example"));

        assertNull(HttpUtil.request("https://cdn-backup.example/config", "", null, "POST", 5000, false, false, errmsg));
        assertTrue(errmsg[0], errmsg[0].contains("cdn-backup.example"));

        assertNull(HttpUtil.request("https://cdn-other.example/config", "", null, "POST", 5000, false, false, errmsg));
        assertTrue(errmsg[0], errmsg[0].contains("cdn-other.example"));
    }
}
