/*
 * Drives HttpUtil's get, post and download against a loopback HttpServer that HttpUtil reaches as
 * its HTTP proxy. Because of the proxy, a request for a host such as cdn.example arrives with the
 * full URL as its request URI, and the handler chooses its reply by how that URI ends. Before each
 * test the server starts, HttpUtil's static client is dropped by reflection and the proxy is set;
 * after each test the previous proxy is restored and the client is dropped again. This keeps a
 * client made for one proxy from serving a later test. The second test checks that failing answers
 * give their pooled connections back.
 */
package com.galvodex.crazycell.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import com.misarel.gsp.android.AppTestBase;
import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

/**
 * utils.HttpUtil through a loopback server that it is pointed at with setProxy.
 */
public class HttpUtilTest extends AppTestBase {
    private HttpServer proxy;
    private String savedProxy;

    private static void dropClient() throws Exception {
        // Reaches HttpUtil's private static client by name and sets it to null, so no client made
        // before the proxy change stays in the field.
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
    }

    @Before
    public void startProxy() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            byte[] body;
            if (uri.endsWith("/echo")) {
                // Echoes the method, the URI and the body; a GET has an empty body, which leaves a
                // trailing space.
                body = (exchange.getRequestMethod() + " " + uri + " " + read(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
            } else if (uri.endsWith("/bundle.gz")) {
                // A real gzip body sent with Content-Encoding gzip; a download that decompresses
                // should give back the plain text.
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(zipped);
                gzip.write("bundle bytes".getBytes(StandardCharsets.UTF_8));
                gzip.close();
                body = zipped.toByteArray();
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            } else if (uri.endsWith("/bad.gz")) {
                // Claims gzip but sends plain text, so decompressing it must fail with an
                // IOException.
                body = "not gzip".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            } else if (uri.endsWith("/empty")) {
                // Length -1 means the 204 reply has no body at all.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            } else {
                body = "down".getBytes(StandardCharsets.UTF_8);
                // Any other path gets a 503 with a body, which HttpUtil turns into an IOException
                // that names the code.
                exchange.sendResponseHeaders(503, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        proxy.start();
        // Kept in the host:port form that setProxy takes, so stopProxy can hand it back.
        savedProxy = System.getProperty("http.proxyHost") + ":" + System.getProperty("http.proxyPort");
        dropClient();
        HttpUtil.setProxy("127.0.0.1:" + proxy.getAddress().getPort());
    }

    @After
    public void stopProxy() throws Exception {
        proxy.stop(0);
        HttpUtil.setProxy(savedProxy);
        dropClient();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Reads until read returns zero or -1, which is end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void getPostAndDownloadGoThroughTheProxy() throws Exception {
        assertEquals("GET http://cdn.example/echo ", HttpUtil.get("http://cdn.example/echo"));
        // Form pairs are joined with & and encoded from UTF-8, so é becomes %C3%A9.
        assertEquals("POST http://cdn.example/echo name=caf%C3%A9&n=1",
                HttpUtil.post("http://cdn.example/echo", new BasicNameValuePair("name", "café"), new BasicNameValuePair("n", "1")));
        assertEquals("POST http://cdn.example/echo raw", HttpUtil.post("http://cdn.example/echo", "raw".getBytes("UTF-8")));
        // A 204 with no body reads as an empty string.
        assertEquals("", HttpUtil.get("http://cdn.example/empty"));

        File dest = new File(app().getCacheDir(), "bundle");
        // The true flag makes the download decompress the gzip body before writing it to dest.
        HttpUtil.download("http://cdn.example/bundle.gz", dest.getPath(), true);
        assertEquals("bundle bytes", FileUtils.readFileToString(dest));
        try {
            HttpUtil.get("http://cdn.example/down");
            fail();
        } catch (IOException expected) {
            assertEquals("response code is 503", expected.getMessage());
        }
    }

    @Test
    public void failedAnswersGiveTheirConnectionBack() throws Exception {
        // the pool holds 20 connections to a host
        Callable<Void> failures = () -> {
            File dest = new File(app().getCacheDir(), "bad");
            // 21 rounds is one more than the pool holds; if any of the five failing calls kept its
            // connection, a later call would block and the 20-second limit would end the test.
            for (int i = 0; i < 21; i++) {
                assertThrows(IOException.class, () -> HttpUtil.get("http://cdn.example/down"));
                assertThrows(IOException.class, () -> HttpUtil.post("http://cdn.example/down", new BasicNameValuePair("n", "1")));
                assertThrows(IOException.class, () -> HttpUtil.post("http://cdn.example/down", "raw".getBytes("UTF-8")));
                assertThrows(IOException.class, () -> HttpUtil.download("http://cdn.example/down", dest.getPath()));
                // Here the status is 200, and the failure comes only from decompressing the bad
                // body.
                assertThrows(IOException.class, () -> HttpUtil.download("http://cdn.example/bad.gz", dest.getPath(), true));
            }
            return null;
        };
        // The loop runs on another thread so that get can enforce the time limit; a timeout throws
        // TimeoutException and fails the test.
        Executors.newSingleThreadExecutor().submit(failures).get(20, TimeUnit.SECONDS);
    }
}
