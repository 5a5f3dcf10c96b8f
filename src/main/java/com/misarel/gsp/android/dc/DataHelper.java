/*
 * Holds one blocking HTTP helper. It joins the params into a form string, deflates it into memory,
 * POSTs it with matching Content-Type and Content-Encoding headers, and returns a 2xx response
 * body as UTF-8 text.
 */
package com.misarel.gsp.android.dc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

class DataHelper {

    /**
     * Posts params as a form whose body is deflated. The values are sent as given, so the caller
     * URL-encodes them. Returns the response body; a status other than 2xx throws.
     */
    static String respFromPostDeflate(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // The '&' goes only between pairs, so {a=1, b=2} gives "a=1&b=2" in the map's
            // iteration order; an empty map sends an empty form, still deflated.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(param.getKey()).append('=').append(param.getValue());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(body);
        deflater.write(form.toString().getBytes("UTF-8"));
        // close finishes the deflate stream and writes its trailer into body. It has to come
        // before body is sent, or the server would receive a truncated stream.
        deflater.close();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("Content-Encoding", "deflate");
        // Getting the output stream opens the connection, so the method and headers set above must
        // already be in place.
        OutputStream output = connection.getOutputStream();
        body.writeTo(output);
        output.close();

        // Reading the status sends the request and waits for the reply; a 404 or 500, for example,
        // throws before any body is read.
        int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode >= 300) {
            throw new IOException("Response status is " + responseCode);
        }
        InputStream input = connection.getInputStream();
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // Reads 4096-byte chunks until end of stream, so the body can be any length.
        while ((read = input.read(buffer)) != -1) {
            response.write(buffer, 0, read);
        }
        input.close();
        return response.toString("UTF-8");
    }
}
