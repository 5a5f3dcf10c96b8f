/*
 * Wraps HttpURLConnection for GET and POST calls that return the body as a string, for file
 * downloads with optional gzip decoding and progress callbacks, and for query-string parsing. The
 * string calls share one pattern: open the connection, send any body, reject non-2xx status codes
 * and declared lengths of 10 MiB or more with IOException, then read the body through
 * getResponseString. The asynchronous post runs the map-based post in an AsyncTask and only logs
 * the outcome.
 */
package com.misarel.gsp.android.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpUtils{
	
	/**
	 * Used only by uncompressed downloads, after each buffer is written, with the bytes so far and
	 * the Content-Length header, which is -1 when the server sends none.
	 */
	static public interface ProgressListener {
	    
		public void update(long readSize, long totalSize);
	}
	
	/**
	 * readLine drops line terminators, so a multi-line body comes back joined into one line; any
	 * failure returns null instead of throwing.
	 */
	private static String getResponseString(InputStream is) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "utf-8"));
			StringBuilder response = new StringBuilder();
			String inputLine = "";
			while ((inputLine = reader.readLine()) != null) {
				response.append(inputLine);
			}

			is.close();
			return response.toString();

		} catch (Exception e) {
			return null;
		}
	}
	
	public static String stringFromUrl(String url) throws IOException {

		URL serverAddress = new URL(url);
		// set up out communications stuff
		HttpURLConnection connection = null;

		// Set up the initial connection
		connection = (HttpURLConnection) serverAddress.openConnection();
		connection.setRequestMethod("GET");
		connection.connect();

		int responseCode = connection.getResponseCode();
		if (responseCode < 200 || responseCode >= 300) {
			throw new IOException("Response status is "
					+ responseCode + ", not correct");
		}

		// Only the declared length is checked: a response with no Content-Length reports -1 and is
		// read in full.
		if (connection.getContentLength() >= 10 * 1024 * 1024) {
			throw new IOException(
					"Response Content-Length too long");
		}

		return getResponseString(connection.getInputStream());
	}

	public static String stringFromPost(String url,
			Map<String, String> params) throws IOException {

		// Values are UTF-8 URL-encoded and keys are appended as given; a null value becomes empty,
		// so {a: "x y", b: null} gives a=x+y&b= in the map's iteration order.
		StringBuilder builder = new StringBuilder();
		for (String key : params.keySet()) {
			if (builder.length() != 0) {
				builder.append("&");
			}

			String val = params.get(key);
			if (val == null) {
				val = "";
			}
			builder.append(key);
			builder.append("=");
			builder.append(URLEncoder.encode(val, "utf-8"));
		}
		String content = builder.toString();

		URL serverAddress = new URL(url);
		// set up out communications stuff
		HttpURLConnection connection = null;

		// Set up the initial connection
		connection = (HttpURLConnection) serverAddress.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setRequestProperty("User-Agent", "AHC");
		// getBytes uses the platform default charset; getting the output stream already connects,
		// so the later connect call adds nothing.
		byte[] ps = content.getBytes();
		connection.getOutputStream().write(ps);
		connection.connect();

		int responseCode = connection.getResponseCode();
		if (responseCode < 200 || responseCode >= 300) {
			throw new IOException("Response status is "
					+ responseCode + ", not correct");
		}

		if (connection.getContentLength() >= 10 * 1024 * 1024) {
			throw new IOException(
					"Response Content-Length too long");
		}

		return getResponseString(connection.getInputStream());
	}
	
	/**
	 * Sends content unchanged as the POST body, with the same status and length checks as the
	 * map-based overload.
	 */
	public static String stringFromPost(String url,String content) throws IOException {

		URL serverAddress = new URL(url);
		// set up out communications stuff
		HttpURLConnection connection = null;

		// Set up the initial connection
		connection = (HttpURLConnection) serverAddress.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setRequestProperty("User-Agent", "AHC");
		byte[] ps = content.getBytes();
		connection.getOutputStream().write(ps);
		connection.connect();

		int responseCode = connection.getResponseCode();
		if (responseCode < 200 || responseCode >= 300) {
			throw new IOException("Response status is "
					+ responseCode + ", not correct");
		}

		if (connection.getContentLength() >= 10 * 1024 * 1024) {
			throw new IOException(
					"Response Content-Length too long");
		}

		return getResponseString(connection.getInputStream());
	}
	
	public static void stringAysnFromPost(final String url, final Map<String, String> postParams){
		ContextUtils.executeTask(new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				
				try {					
					// Runs on the AsyncTask's background thread; the result and any exception are
					// only logged and never reach the caller.
					String result = stringFromPost(url,postParams);					
					Log.d("stringAysnFromPost", "url=" + url + ",postParams=" + postParams 
	                             + ",stringAysnFromPost result=" + result);
				} catch (Exception e) {
			           Log.e("stringAysnFromPost", "Unable to send register track to ", e);
				}
				return null;
			}
		}, new Void[0]);		
	}
	
	public static long downloadFromUrl(String url, String dest) throws IOException {
		return downloadFromUrl(url, dest, false, null);
	}
	
	public static long downloadFromUrl(String url, String dest, ProgressListener listener) throws IOException {
		return downloadFromUrl(url, dest, false, listener);
	}

	
	public static long downloadFromUrl(String url, String dest, boolean acceptGzip) throws IOException {
		return downloadFromUrl(url, dest, acceptGzip, null);
	}
	
	/**
	 * Writes the body to the file at dest and returns the Content-Length header, not the number of
	 * bytes written. For a gzip response this is the compressed size, and it is -1 when the header
	 * is absent.
	 */
	public static long downloadFromUrl(String url, String dest, boolean acceptGzip, ProgressListener listener)
			throws IOException {
		URL aurl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) aurl.openConnection();
		conn.setRequestMethod("GET");
		if (acceptGzip) {
			conn.setRequestProperty("Accept-Encoding", "gzip");
		}
		conn.connect();
		int responseCode = conn.getResponseCode();
		if (responseCode < 200 || responseCode >= 300) {
			throw new IOException("Response status is "
					+ responseCode + ", not correct");
		}

		InputStream is = conn.getInputStream();
		FileOutputStream fos = new FileOutputStream(dest);

		boolean unzipped = false;
		if (acceptGzip) {
			String encodings = conn.getContentEncoding();
			// The body is decompressed only when gzip was requested and the server answered with
			// that encoding; in this path the listener is never called.
			if (encodings != null && encodings.equalsIgnoreCase("gzip")) {
				unzipped = true;

				GZIPInputStream gis = new GZIPInputStream(is);
				byte[] buff = new byte[4096];
				int len;
				while ((len = gis.read(buff)) > 0) {
					fos.write(buff, 0, len);
				}
				gis.close();
				is.close();
			}
		}

		if (!unzipped) {
			byte[] buffer = new byte[4096];
			int length;
			long size = 0;
			while ((length = is.read(buffer)) != -1) {
				fos.write(buffer, 0, length);
				size += length;
				if(listener != null) {
					listener.update(size, conn.getContentLength());
				}
			}
			is.close();
		}

		fos.close();
		return conn.getContentLength();		
	}
	
	/**
	 * Splits on & and then on =, URL-decoding each part: "a=1&b" gives {a: 1, b: ""}, a repeated
	 * key keeps its last value, "a=b=c" keeps only b as the value, and a null query returns null.
	 */
	public static Map<String, String> parseQuery(String query) {
		if(query == null) {
			return null;
		}
		String[] kvs = query.split("&");
		Map<String, String> query_pairs = new HashMap<String, String>(kvs.length);
		for (String kv : kvs) {
			String[] kv_s = kv.split("=");			
			query_pairs.put(StringUtils.urlDecodeUtf8(kv_s[0]), kv_s.length > 1 ? StringUtils.urlDecodeUtf8(kv_s[1]) : "");
		}
		return query_pairs;
	}
	
}
