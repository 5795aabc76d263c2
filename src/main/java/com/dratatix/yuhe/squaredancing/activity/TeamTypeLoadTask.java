/*
 * Fetches one page of team type names over HTTP in the background and passes them to the
 * activity's gallery. The request asks for page activity.pageIndex with ten items. The
 * data.subitem array of the JSON response is read element by element, and each string goes through
 * decodeUnicodeEscapes. Page 1 replaces the gallery's items and reattaches its adapter; later
 * pages append to it.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.os.AsyncTask;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TeamTypeLoadTask extends AsyncTask<View, Void, ArrayList<String>> {

	final VedioListActivity activity;

	TeamTypeLoadTask(VedioListActivity activity) {
		this.activity = activity;
	}

	protected ArrayList<String> fetchTeamTypes(View... params) {
		// At least one argument is needed because params[0] is read, although the view does not
		// change the request.
		View view = params[0];

		if (view != null) {

		}
		// The list is returned even when the request fails: network and JSON errors are only
		// printed, so an error while reading the third element returns the first two names, and an
		// earlier error returns an empty list.
		ArrayList<String> list = new ArrayList<String>();
		HttpGet request = new HttpGet("http://dance-server.example/getTeamType/index.php?page="
				+ activity.pageIndex + "&pagesize=10");
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse response = httpClient.execute(request);
			String json = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = new JSONObject(json);
			JSONArray array = jsonObject.getJSONObject("data").getJSONArray(
					"subitem");
			for (int i = 0; i < array.length(); i++) {
				list.add(VedioListActivity
						.decodeUnicodeEscapes(array.get(i).toString()));
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	protected void showTeamTypes(ArrayList<String> list) {
		super.onPostExecute(list);
		// pageIndex is read again here on the UI thread, after the request has finished.
		if (activity.pageIndex == 1) {
			activity.galleryAdapter.setItems(list);
			activity.teamGallery.setAdapter(activity.galleryAdapter);
		} else {
			activity.galleryAdapter.addItems(list);
		}
	}

	@Override
	protected ArrayList<String> doInBackground(View... params) {
		return fetchTeamTypes(params);
	}

	@Override
	protected void onPostExecute(ArrayList<String> result) {
		showTeamTypes(result);
	}
}
