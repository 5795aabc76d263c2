package com.dratatix.yuhe.squaredancing.activity;

import com.dratatix.yuhe.squaredancing.db.DownloadDao;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.GlobalState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a dance's weburl to temp (the ".down" file), updating nowProgress in percent, then
 * renames it to target and saves the dance; on failure the partial file is deleted. Either way
 * the dance leaves GlobalState's running downloads.
 */
class PlayerDownloadTask implements Runnable {

	final PlayerActivity activity;
	final Dance dance;
	final String temp;
	final String target;

	PlayerDownloadTask(PlayerActivity activity, Dance dance, String temp, String target) {
		this.activity = activity;
		this.dance = dance;
		this.temp = temp;
		this.target = target;
	}

	@Override
	public void run() {
		File tempFile = new File(temp);
		boolean done = false;
		HttpURLConnection conn = null;
		try {
			tempFile.getParentFile().mkdirs();
			conn = (HttpURLConnection) new URL(dance.getWeburl()).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				long total = conn.getContentLength();
				long received = 0;
				boolean cancelled = false;
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(tempFile);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						// Deleting the row on the downloads screen drops the name: stop then.
						if (!GlobalState.names.contains(temp)) {
							cancelled = true;
							break;
						}
						out.write(buffer, 0, n);
						received += n;
						if (total > 0) {
							dance.nowProgress = (int) (received * 100 / total);
						}
					}
				} finally {
					out.close();
					in.close();
				}
				if (!cancelled && (total <= 0 || received == total)
						&& tempFile.renameTo(new File(target))) {
					dance.nowProgress = 100;
					new DownloadDao(activity).save(dance);
					done = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (!done) {
				tempFile.delete();
			}
			// The dance goes first because its index is looked up through the name.
			synchronized (GlobalState.names) {
				int index = GlobalState.names.indexOf(temp);
				if (index >= 0) {
					GlobalState.dances.remove(index);
					GlobalState.names.remove(index);
				}
			}
		}
	}
}
