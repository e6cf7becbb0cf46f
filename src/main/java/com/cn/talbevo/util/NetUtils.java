/*
 * Sends a request map as a JSON POST body and decodes the JSON reply into a Map. post blocks on
 * the caller's thread. asyncPost runs the exchange through NetUtilsPostTask, and the answer
 * reaches notifier.result through PostResultRunnable on the notifier's handler.
 */
package com.cn.talbevo.util;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP POST of a request map as JSON; the server's JSON answer comes back as a Map, with whole
 * numbers as Long so that String.valueOf gives "200" rather than "200.0".
 */
public class NetUtils {
	private static final Gson GSON = new GsonBuilder()
			.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	public interface ResultNotifier<T> {
		void result(String action, T result);

		/**
		 * This is the handler whose thread result() runs on, so callers that touch views should
		 * return a main-looper handler.
		 */
		Handler getHandler();
	}

	public static void asyncPost(String urlStr, Map req, ResultNotifier notifier) {
		// Each call starts a new thread, with no pooling or cancelling.
		new Thread(new NetUtilsPostTask(req, urlStr, notifier)).start();
	}

	public static Map post(Map req, String urlStr) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(GSON.toJson(req).getBytes(StandardCharsets.UTF_8));
			}
			// getInputStream throws IOException for an HTTP error status, so such answers come
			// back as exceptions rather than maps.
			try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
				return GSON.fromJson(in, Map.class);
			}
		} finally {
			conn.disconnect();
		}
	}
}
