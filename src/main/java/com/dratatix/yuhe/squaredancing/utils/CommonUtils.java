package com.dratatix.yuhe.squaredancing.utils;

import android.content.Context;
import android.widget.Toast;

import com.dratatix.yuhe.squaredancing.model.Dance;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class CommonUtils {

	/**
	 * GETs the url and returns the body as UTF-8 text; null on any failure or a status other than
	 * 200.
	 */
	public static String readUrl(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Null for null or malformed json.
	 */
	public static <T> T parseJson(String json, Class<T> type) {
		if (json == null) return null;
		try {
			return new Gson().fromJson(json, type);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Appends the dances of items whose resid target does not hold yet.
	 */
	public static void mergeUnique(List<Dance> target, List<Dance> items) {
		for (Dance item : items) {
			boolean found = false;
			for (Dance dance : target) {
				if (dance.getResid() == item.getResid()) found = true;
			}
			if (!found) target.add(item);
		}
	}
}
