/*
 * Runs a JDK HttpServer on a loopback port the system picks and sends real OkHttp calls to it
 * through AuthenticatedHttpClient and InsecureHttpClient. The handler copies three request headers
 * into the shared map for the header test, and delays the "/slow" path so the timeout test can see
 * the client give up first.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HttpClientsTest {

    HttpServer server;
    final Map<String, String> headers = new HashMap<>();

    @Before
    public void setUp() throws IOException {
        // Port 0 asks the system for a free port; url() reads the real one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            for (String name : new String[]{"User-Agent", "token", "appid"}) {
                headers.put(name, exchange.getRequestHeaders().getFirst(name));
            }
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    // Sleeps 1500 ms before answering, longer than the client configured in
                    // insecureClientTimesOut waits.
                    Thread.sleep(1500);
                } catch (InterruptedException ignored) {
                }
            }
            // Content length 2 matches the two bytes of "ok".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Test
    public void authenticatedClientSendsItsHeaders() throws IOException {
        // Cleared so getInstance builds a client with these header values instead of returning one
        // cached by an earlier call.
        AuthenticatedHttpClient.instance = null;
        AuthenticatedHttpClient client = AuthenticatedHttpClient.getInstance("tok", "app1", "Player/1");
        try (Response response = client.getClient().newCall(new Request.Builder().url(url("/")).build()).execute()) {
            assertEquals("ok", response.body().string());
        }
        assertEquals("Player/1", headers.get("User-Agent"));
        assertEquals("tok", headers.get("token"));
        assertEquals("app1", headers.get("appid"));
        // CustomDnsResolver is expected to return at least two addresses for localhost.
        assertTrue(new CustomDnsResolver().lookup("localhost").size() >= 2);
    }

    @Test
    public void insecureClientTimesOut() throws IOException {
        // Cleared so the timeout given here is the one the client uses.
        InsecureHttpClient.instance = null;
        InsecureHttpClient client = InsecureHttpClient.getInstanceWithTimeout(300);
        try {
            client.getClient().newCall(new Request.Builder().url(url("/slow")).build()).execute();
            fail("no timeout");
        } catch (SocketTimeoutException expected) {
        }
    }
}
