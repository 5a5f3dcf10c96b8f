// Stand-in for the maker's HTTP servers, which can't be had here: the DC log server, the GSP
// config servers, the payment server's track and log-center endpoints. One loopback program on a
// free port; the app reaches it through the JVM proxy settings (http.proxyHost/http.proxyPort),
// so a request keeps its whole original URL. What it prints and answers comes from what it gets.
package com.misarel.gsp.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerStandIn {
    /** Folder of the configs that the config endpoints serve. */
    static final File DATA_DIR = new File("stubs/server");

    private final HttpServer server;

    private ServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port. */
    public static ServerStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final ServerStandIn standIn = new ServerStandIn(server);
        server.createContext("/", exchange -> {
            try {
                standIn.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                reply(exchange, 500, String.valueOf(e));
            }
        });
        server.start();
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Points this JVM's HTTP connections at the stand-in. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ServerStandIn standIn = start();
        System.out.println("maker's servers stand-in listening on 127.0.0.1:" + standIn.getPort());
    }

    private void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        if (path.endsWith("/restapi.php")) {
            receiveDcEvents(exchange);
        } else if (path.equals("/dynamicconfig")) {
            serveNewerConfig(exchange, query, "gsp_dynamic_config.json");
        } else if (path.endsWith("/service/config/client")) {
            serveNewerConfig(exchange, query, "payment_dynamic_config.json");
        } else if (path.endsWith("/dc/t.png")) {
            print("payment track: " + query);
            reply(exchange, 200, "");
        } else if (path.equals("/log")) {
            print("log center: " + query.get("data"));
            reply(exchange, 200, "ok");
        } else {
            print("unknown request: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            reply(exchange, 404, "not found");
        }
    }

    /** A deflated form with _uniq_key and a URL-encoded JSON array in _batch_value. */
    private void receiveDcEvents(HttpExchange exchange) throws Exception {
        byte[] body = readAll(exchange.getRequestBody());
        if ("deflate".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = readAll(new InflaterInputStream(new java.io.ByteArrayInputStream(body)));
        }
        Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
        JSONArray events = new JSONArray(form.get("_batch_value"));
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            print("DC event " + event.optString("_ac_type") + " from " + form.get("_uniq_key") + ": user "
                    + event.optString("_user_id") + ", " + event.length() + " fields, extractmap " + event.optString("extractmap"));
        }
        reply(exchange, 200, "{\"code\":0}");
    }

    /** Answers the config file when its version is newer than the one asked with, else nothing. */
    private void serveNewerConfig(HttpExchange exchange, Map<String, String> query, String fileName) throws Exception {
        String content = new String(Files.readAllBytes(new File(DATA_DIR, fileName).toPath()), StandardCharsets.UTF_8);
        int version = Integer.parseInt(new JSONObject(content).getString("version"));
        int asked = Integer.parseInt(query.get("version"));
        print("config " + fileName + " asked by app " + query.get("appId") + " at version " + asked
                + (version > asked ? ": sending version " + version : ": up to date"));
        reply(exchange, 200, version > asked ? content : "");
    }

    static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> result = new LinkedHashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return result;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            result.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return result;
    }

    static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream output = exchange.getResponseBody();
        output.write(bytes);
        output.close();
    }

    static void print(String line) {
        System.out.println("[server] " + line);
    }
}
