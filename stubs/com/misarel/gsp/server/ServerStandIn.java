// Stand-in for the maker's HTTP servers, which can't be had here: the DC log server, the GSP
// config servers, the GSP payment server (orders, purchase verification, track, log center), the
// push registration server, the CI build server. One
// loopback program on a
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
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerStandIn {
    /** Folder of the configs that the config endpoints serve. */
    static final File DATA_DIR = new File("stubs/server");

    private final HttpServer server;
    /** The payment server's orders by id, in creation order. */
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private int lastOrderNumber;

    /** Order states as the payment server reports them: bit flags, 3 = paid and delivered. */
    static final int INIT = 0, SUCCESS = 3, CANCELLED = 0x10;

    static class Order {
        final String id, productId, userId;
        int state = INIT;
        String purchaseData;

        Order(String id, String productId, String userId) {
            this.id = id;
            this.productId = productId;
            this.userId = userId;
        }
    }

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
        } else if (path.contains("/userpayment/v2/")) {
            // .../userpayment/v2/<platform>/<payType>/1/<action>/<appId>/<gameUserId>
            String[] parts = path.substring(path.indexOf("/userpayment/v2/") + 16).split("/");
            Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            reply(exchange, 200, payment(parts[3], parts[5], query, form));
        } else if (path.endsWith("/service/order/check")) {
            reply(exchange, 200, checkOrders(query.get("orderIds"), query.get("userId")));
        } else if (path.equals("/register")) {
            registerPushToken(exchange);
        } else if (path.endsWith("/create_udid.php")) {
            print("CI device login: " + query);
            reply(exchange, 200, "ok");
        } else if (path.endsWith("/latestversion_session.php")) {
            String latest = latestBuild(query.get("project"));
            print("CI latest version of " + query.get("project") + " asked by version " + query.get("version") + ": " + latest);
            reply(exchange, 200, latest == null ? "" : latest);
        } else if (path.contains("/projects/")) {
            // /projects/<package>/<version>/<package>.apk
            File apk = new File(buildsFolder(), path.substring(path.indexOf("/projects/") + 10));
            print("CI download " + apk + (apk.isFile() ? "" : ": none"));
            if (apk.isFile()) {
                exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
                send(exchange, 200, Files.readAllBytes(apk.toPath()));
            } else {
                reply(exchange, 404, "no such build");
            }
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

    private synchronized String payment(String action, String userId, Map<String, String> query, Map<String, String> form)
            throws Exception {
        if (action.equals("init")) {
            String id = "GSP" + System.currentTimeMillis() / 1000 + "-" + ++lastOrderNumber;
            orders.put(id, new Order(id, form.get("product_id"), userId));
            print("payment init: order " + id + " for " + form.get("product_id") + " (" + form.get("price") + " "
                    + form.get("currency") + ") by user " + userId);
            return new JSONObject().put("result", "success").put("order_id", id).toString();
        } else if (action.equals("cancel")) {
            Order order = orders.get(query.get("order_id"));
            if (order != null) {
                order.state = CANCELLED;
            }
            print("payment cancel: order " + query.get("order_id") + (order == null ? " unknown" : " cancelled"));
            return "";
        } else if (!action.equals("pay")) {
            return new JSONObject().put("result", "fail").put("message", "unknown action " + action).toString();
        }
        // pay: purchaseDatas is a JSON array of the store's purchase records, dataSignatures and
        // orderIds are comma lists in the same order
        JSONArray purchases = new JSONArray(form.get("purchaseDatas"));
        String[] orderIds = form.get("orderIds").split(",");
        JSONObject answer = new JSONObject().put("extractResult", 0).put("resultMessage", "ok");
        JSONArray results = new JSONArray();
        if (purchases.length() != orderIds.length) {
            return answer.put("extractResult", 11).put("resultMessage", "purchases and orders differ").put("results", results).toString();
        }
        for (int i = 0; i < orderIds.length; i++) {
            Order order = orders.get(orderIds[i]);
            JSONObject result = new JSONObject().put("orderId", orderIds[i]).put("resultType", 0).put("message", "");
            JSONObject purchase = new JSONObject(purchases.getString(i));
            if (order == null) {
                result.put("resultType", 15).put("state", "NO_ORDER").put("message", "no such order");
            } else if (purchase.length() == 0) {
                result.put("state", order.state == SUCCESS ? "SUCCESS" : order.state == CANCELLED ? "CANCELLED" : "INIT");
            } else if (order.id.equals(purchase.optString("developerPayload")) && order.productId.equals(purchase.optString("productId"))) {
                order.purchaseData = purchase.toString();
                order.state = SUCCESS;
                result.put("state", "SUCCESS").put("oppositeId", purchase.optString("orderId"));
            } else {
                result.put("resultType", 12).put("state", "FRAUD").put("message", "purchase does not match the order");
            }
            print("payment pay: order " + orderIds[i] + " -> " + result.getString("state"));
            results.put(result);
        }
        return answer.put("results", results).toString();
    }

    private synchronized String checkOrders(String orderIds, String userId) throws Exception {
        JSONArray states = new JSONArray();
        for (String id : orderIds.split(",")) {
            Order order = orders.get(id);
            if (order != null && order.userId.equals(userId)) {
                states.put(new JSONObject().put("order_id", id).put("state", String.valueOf(order.state)));
            }
        }
        print("payment check: " + orderIds + " of user " + userId + " -> " + states);
        return new JSONObject().put("result", "success").put("orders", states).toString();
    }

    /** a: app id, u: game user, t: push token, s: the first 10 hex of MD5(a + u + t + the app's sender id). */
    private void registerPushToken(HttpExchange exchange) throws Exception {
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        Properties senders = new Properties();
        senders.load(Files.newBufferedReader(new File(DATA_DIR, "push_senders.properties").toPath()));
        String key = form.get("a") + form.get("u") + form.get("t") + senders.getProperty(form.get("a"));
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8))));
        boolean signed = md5.substring(0, 10).equals(form.get("s"));
        print("push registration: app " + form.get("a") + ", user " + form.get("u") + ", token " + form.get("t")
                + (signed ? ", sign ok" : ", bad sign " + form.get("s")));
        reply(exchange, signed ? 200 : 403, signed ? "{\"result\":\"success\"}" : "bad sign");
    }

    /** The CI builds: <folder>/<package>/<version>/<package>.apk; the folder is ci.builds, or stubs/server/builds. */
    static File buildsFolder() {
        return new File(System.getProperty("ci.builds", new File(DATA_DIR, "builds").getPath()));
    }

    /** The highest version with a build, comparing the dotted numbers one by one. */
    static String latestBuild(String project) {
        String latest = null;
        File[] versions = new File(buildsFolder(), project).listFiles(File::isDirectory);
        for (File version : versions == null ? new File[0] : versions) {
            if (latest == null || compareVersions(version.getName(), latest) > 0) {
                latest = version.getName();
            }
        }
        return latest;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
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
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream output = exchange.getResponseBody();
        output.write(bytes);
        output.close();
    }

    static void print(String line) {
        System.out.println("[server] " + line);
    }
}
