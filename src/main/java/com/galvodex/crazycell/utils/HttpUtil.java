/*
 * Wraps one shared Apache HttpClient (the Android repackaging) for GET, form POST and raw-body
 * POST requests that return the body as UTF-8 text. It also streams a response into a file, with
 * optional gzip and progress reporting. The client is built lazily on the first request, with
 * fixed timeouts, a connection pool and an optional proxy read from the
 * http.proxyHost/http.proxyPort system properties. setProxy therefore only affects the client if
 * it runs before that first request. get and both post methods return "" for status 204 and throw
 * IOException for any status outside 200-299, after draining the entity.
 */
package com.galvodex.crazycell.utils;

import android.util.Log;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.conn.params.ConnRoutePNames;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.conn.PoolingClientConnectionManager;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.params.HttpProtocolParams;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpUtil {

    private static final String HTTP_PROXY_HOST = "http.proxyHost";
    private static final String HTTP_PROXY_PORT = "http.proxyPort";

    /**
     * volatile lets the double-checked lock in getHttpClient publish a fully built client to other
     * threads.
     */
    private static volatile HttpClient client;

    private static HttpClient getHttpClient() {
        if (client == null) {
            synchronized(HttpUtil.class) {
                // Checked again inside the lock, so two threads that both passed the first check
                // build only one client.
                if (client == null) {
                    final HttpParams httpParams = new BasicHttpParams();
                    HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
                    HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
                    // Values are in milliseconds: 30 s to connect, and up to 60 s waiting for data
                    // on the socket.
                    HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
                    HttpConnectionParams.setSoTimeout(httpParams, 60000);

                    // The proxy is read only here, so later setProxy calls do not reach an already
                    // built client.
                    final HttpHost proxy = getProxy();
                    if (proxy != null) {
                        httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                    }

                    final PoolingClientConnectionManager manager = new PoolingClientConnectionManager();
                    // At most 100 pooled connections in total and 20 per host route.
                    manager.setMaxTotal(100);
                    manager.setDefaultMaxPerRoute(20);
                    client = new DefaultHttpClient(manager, httpParams);
                }
            }
        }

        return client;
    }

    private static HttpHost getProxy() {
        final String host = getProxyHost();
        final int port = getProxyPort();
        // Both a host and a non-zero port are needed; for example, a host with the port property
        // unset gives no proxy.
        if (host.length() > 0 && port != 0) {
            return new HttpHost(host, port);
        } else {
            return null;
        }
    }

    private static String getProxyHost() {
        final String prop = System.getProperty(HTTP_PROXY_HOST);
        if (prop == null) {
            return "";
        }
        return prop;
    }

    private static int getProxyPort() {
        final String prop = System.getProperty(HTTP_PROXY_PORT);
        if (prop == null || prop.length() <= 0) {
            return 0;
        } else {
            // A non-numeric port property throws NumberFormatException, which surfaces from the
            // first request that builds the client.
            return Integer.parseInt(prop);
        }
    }

    public static void setProxy(String host, int port) {
        System.setProperty(HTTP_PROXY_HOST, host);
        System.setProperty(HTTP_PROXY_PORT, String.valueOf(port));
    }

    /**
     * Parses "host:port". Null, a missing colon or a blank host clears both properties. Example:
     * "proxy:8080" sets host "proxy" and port 8080; parts after a second ':' are ignored, and a
     * non-numeric port throws NumberFormatException.
     */
    public static void setProxy(String hostPortStr) {
        String[] s = null;
        if (hostPortStr != null) {
            s = hostPortStr.split(":");
        }
        if (s == null || s.length < 2 || s[0].trim().length() == 0) {
            System.clearProperty(HTTP_PROXY_HOST);
            System.clearProperty(HTTP_PROXY_PORT);
        } else {
            setProxy(s[0], Integer.parseInt(s[1]));
        }

        Log.d("HttpUtil", "Java proxy set to " + System.getProperty(HTTP_PROXY_HOST) + ":" + System.getProperty(HTTP_PROXY_PORT));
    }

    public static String get(final String url) throws ClientProtocolException, IOException {
        final HttpClient httpClient = getHttpClient();

        final HttpGet httpGet = new HttpGet(url);
        final HttpResponse resp = httpClient.execute(httpGet);

        final int statusCode = resp.getStatusLine().getStatusCode();
        // 204 No Content carries no body, so "" is returned before the entity is read.
        if (statusCode == 204) {
            return "";
        }

        if (statusCode < 200 || statusCode >= 300) {
            // Draining the entity frees its pooled connection before the exception is thrown.
            EntityUtils.consume(resp.getEntity());
            throw new IOException("response code is " + statusCode);
        }

        return EntityUtils.toString(resp.getEntity(), "UTF-8");
    }

    public static String post(final String url, final NameValuePair... params) throws ClientProtocolException, IOException {
        final HttpClient httpClient = getHttpClient();
        // This sets the charset on the shared client's own parameters, not on this single request.
        httpClient.getParams().setParameter("http.protocol.content-charset", "UTF-8");

        final HttpPost httpPost = new HttpPost(url);
        // The pairs are form-encoded in UTF-8 in the order given.
        httpPost.setEntity(new UrlEncodedFormEntity(Arrays.asList(params), "UTF-8"));
        final HttpResponse resp = httpClient.execute(httpPost);

        final int statusCode = resp.getStatusLine().getStatusCode();
        if (statusCode == 204) {
            return "";
        }

        if (statusCode < 200 || statusCode >= 300) {
            EntityUtils.consume(resp.getEntity());
            throw new IOException("response code is " + statusCode);
        }

        return EntityUtils.toString(resp.getEntity(), "UTF-8");
    }



    public static String post(final String url, final byte[] body) throws ClientProtocolException, IOException {
        final HttpClient httpClient = getHttpClient();
        httpClient.getParams().setParameter("http.protocol.content-charset", "UTF-8");

        final HttpPost httpPost = new HttpPost(url);
        // The body bytes are sent unchanged.
        httpPost.setEntity(new ByteArrayEntity(body));
        final HttpResponse resp = httpClient.execute(httpPost);

        final int statusCode = resp.getStatusLine().getStatusCode();
        if (statusCode == 204) {
            return "";
        }

        if (statusCode < 200 || statusCode >= 300) {
            EntityUtils.consume(resp.getEntity());
            throw new IOException("response code is " + statusCode);
        }

        return EntityUtils.toString(resp.getEntity(), "UTF-8");
    }

    /**
     * Called after each chunk on the plain copy path, with bytes written so far and the entity's
     * Content-Length, which is negative when the length is unknown.
     */
    public interface ProgressListener {
        public void update(long done, long total);
    }

    /**
     * Writes the response body to dest, replacing any existing file. It returns the entity's
     * declared length, not the number of bytes written. With isgzip the request asks for gzip, and
     * the body is inflated only if the response says Content-Encoding gzip; that branch makes no
     * listener calls.
     */
    public static long download(final String urlString, final String dest, boolean isgzip, ProgressListener listener) throws IOException {
        final HttpClient httpClient = getHttpClient();

        final HttpGet httpGet = new HttpGet(urlString);
        if (isgzip) {
            httpGet.addHeader("Accept-Encoding", "gzip");
        }

        final HttpResponse resp = httpClient.execute(httpGet);

        final int statusCode = resp.getStatusLine().getStatusCode();
        if (statusCode < 200 || statusCode >= 300) {
            EntityUtils.consume(resp.getEntity());
            throw new IOException("Response status is " + statusCode + ", not correct");
        }

        // The file is opened only after a 2xx status, so an error response leaves dest untouched.
        final FileOutputStream fos = new FileOutputStream(dest);
        final HttpEntity httpEntity = resp.getEntity();
        try {
            boolean decompressed = false;

            if (isgzip) {
                final Header ceheader = resp.getFirstHeader("Content-Encoding");
                if (ceheader != null) {
                    // If the server ignored the gzip request, decompressed stays false and the
                    // plain copy below writes the raw body.
                    if (ceheader.getValue().equalsIgnoreCase("gzip")) {
                        decompressed = true;
                        final InputStream inputStream = httpEntity.getContent();
                        final GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
                        int len;
                        byte[] buffer = new byte[4096];

                        while ((len = gzipInputStream.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }

                        gzipInputStream.close();
                        inputStream.close();
                    }
                }
            }
            if (!decompressed) {
                final InputStream inputStream = httpEntity.getContent();
                byte[] buffer = new byte[4096];
                int curBytes = 0;

                long receivedBytes = 0;

                while ((curBytes = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, curBytes);

                    // Example: a 10000-byte body might report 4096, 8192 and then 10000 against a
                    // total of 10000; chunk sizes depend on what each read returns.
                    receivedBytes = receivedBytes + curBytes;
                    if (listener != null) {
                        listener.update(receivedBytes, httpEntity.getContentLength());
                    }
                }
                inputStream.close();
            }

            // Flushes the data to storage before the close below, so the file is complete on disk
            // once this returns.
            fos.getFD().sync();

            // For a gzip response this is the compressed length from the header, not the size of
            // the inflated file.
            return resp.getEntity().getContentLength();
        } finally {
            // Also on a failed read: the file is closed and the connection goes back to the pool.
            fos.close();
            EntityUtils.consumeQuietly(httpEntity);
        }
    }

    /**
     * These overloads default isgzip to false and listener to null where omitted.
     */
    public static long download(String url, String dest) throws IOException {
        return download(url, dest, false, null);
    }

    public static long download(String url, String dest, ProgressListener listener) throws IOException {
        return download(url, dest, false, listener);
    }

    public static long download(final String urlString, final String dest, boolean isgzip) throws IOException {
        return download(urlString, dest, isgzip, null);
    }

    /**
     * Parameters sit in a HashMap, so their order in the URL is unspecified and a repeated key
     * keeps only its last value.
     */
    public static class URLBuilder {
        private String baseUrl;
        private Map<String, String> prms;

        public URLBuilder(String baseUrl) {
            this.baseUrl = baseUrl;
            prms = new HashMap<String, String>();
        }

        public URLBuilder put(Map<String, String> map) {
            prms.putAll(map);
            return this;
        }

        public URLBuilder put(String key, String value) {
            prms.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            for (final Map.Entry<String, String> entry : prms.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(entry.getKey());
                builder.append('=');

                // A null value still leaves "key=" in the query, because the key and '=' were
                // appended first; {a:"1", b:null} gives "a=1&b=" in some order.
                if (entry.getValue() == null) {
                    Log.d("URLBuilder", "Key " + entry.getKey() + " in URLBuilder is null");
                    continue;
                }
                try {
                    // URLEncoder uses form encoding, so a space becomes '+'; UTF-8 is a charset
                    // every Java platform must support.
                    builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }

            // With no parameters the base URL is returned without '?'.
            if (builder.length() > 0) {
                return baseUrl + '?' + builder.toString();
            } else {
                return baseUrl;
            }
        }
    }

}
