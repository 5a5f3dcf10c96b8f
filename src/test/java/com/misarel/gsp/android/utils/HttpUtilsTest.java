/*
 * Starts a JDK HttpServer on loopback before each test and stops it after, so each test gets a
 * fresh port. The tests then check HttpUtils against it for GET and form POST echoes, the
 * exception on a failing status, a gzip download written to a file, and query string parsing.
 */
package com.misarel.gsp.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.misarel.gsp.android.AppTestBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * The GSP SDK's HTTP helpers against a loopback server.
 */
public class HttpUtilsTest extends AppTestBase {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 asks for the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One handler serves every path: /echo returns the method and request body, /config.gz
        // returns gzipped JSON, and any other path returns 500 with "down".
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            int status = 200;
            if (path.equals("/echo")) {
                ByteArrayOutputStream request = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                for (int b; (b = in.read()) != -1; ) {
                    request.write(b);
                }
                body = (exchange.getRequestMethod() + " " + request.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/config.gz")) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(zipped);
                gzip.write("{\"version\":\"3\"}".getBytes(StandardCharsets.UTF_8));
                gzip.close();
                body = zipped.toByteArray();
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            } else {
                status = 500;
                body = "down".getBytes(StandardCharsets.UTF_8);
            }
            // The length must equal the body size, since it is sent as the Content-Length.
            exchange.sendResponseHeaders(status, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        // The port is read after binding, because 0 was requested.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getPostAndDownload() throws Exception {
        // A GET sends no body, so the echo is the method and a space.
        assertEquals("GET ", HttpUtils.stringFromUrl(base + "/echo"));
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("u", "玩家 1");
        params.put("t", null);
        // Values are form-encoded as UTF-8 with space as "+", keys keep LinkedHashMap insertion
        // order, and the null value of t is sent empty.
        assertEquals("POST u=%E7%8E%A9%E5%AE%B6+1&t=", HttpUtils.stringFromPost(base + "/echo", params));
        try {
            HttpUtils.stringFromUrl(base + "/down");
            fail();
        } catch (IOException expected) {
            // Status 500 from /down raises an IOException with this exact message.
            assertEquals("Response status is 500, not correct", expected.getMessage());
        }

        File dest = new File(app().getCacheDir(), "config.json");
        // With true, the saved file holds the unpacked JSON rather than the gzip bytes.
        HttpUtils.downloadFromUrl(base + "/config.gz", dest.getPath(), true);
        assertEquals("{\"version\":\"3\"}", new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void parseQuery() {
        // "c" without "=" maps to an empty string and %20 decodes to a space, while a null query
        // gives null.
        Map<String, String> query = HttpUtils.parseQuery("a=1&b=x%20y&c");
        assertEquals("1", query.get("a"));
        assertEquals("x y", query.get("b"));
        assertEquals("", query.get("c"));
        assertNull(HttpUtils.parseQuery(null));
    }
}
