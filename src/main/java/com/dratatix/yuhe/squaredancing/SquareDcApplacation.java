/*
 * Application object that prepares the app's folder on external storage at startup and offers
 * helpers the rest of the app reaches through it. It fetches JSON from a URL and unwraps it into
 * results, data, dance lists or poster lists. It runs short press-style zoom animations on views,
 * holds a plugin, and checks for a network and for mounted storage. The parse methods form a chain
 * in which each step returns null as soon as the step below it does.
 */
package com.dratatix.yuhe.squaredancing;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.model.Data;
import com.dratatix.yuhe.squaredancing.model.Posters;
import com.dratatix.yuhe.squaredancing.model.Result;
import com.dratatix.yuhe.squaredancing.utils.CommonUtils;
import com.dornenor.plugin.PluginManage;
import com.dornenor.plugin.api.IPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SquareDcApplacation extends Application{

	public static boolean animationEnabled = true;
	protected IPlugin plugin;
	@Override
	public void onCreate() {
		super.onCreate();
		// Any failure while preparing storage is swallowed here, so it cannot stop the application
		// from starting.
		try {
			prepareStorageDir();
		} catch (Exception e) {
		
		}
	}
	
	/**
	 * Creates the SquareDancing folder on first run; the cleanup runs only on later runs, because
	 * the else branch is taken just when the folder already exists.
	 */
	private void prepareStorageDir() {
		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "SquareDancing");
		try {
			if (!file.exists()) {
				file.mkdir();
		
			}
			// 删除名称含 .down 的残留文件
			else {
				// listFiles returns null when the path is not a readable directory; the resulting
				// NullPointerException falls into the catch below and shows the toast.
				File[] files = file.listFiles();
				for (File currentFile : files) {
					if (currentFile.getName().contains(".down")) {
						currentFile.delete();
				
					}
				}
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(),getResources().getString(R.string.cannot_found_sdcard), Toast.LENGTH_LONG)
					.show();
			// 无法访问sdcard
		
			return;
		}
	}
	
	public Result parseResult(String url) {
		
		return CommonUtils.parseJson(CommonUtils.readUrl(url), Result.class);
	}
	/**
	 * Returns null when no Result could be obtained, and parseDances passes that null on in turn.
	 */
	public Data parseData(String url){
		
		Result result = parseResult(url);
		return result != null?result.getData():null;
	}
	public List<Dance> parseDances(String url){
		
		Data data= parseData(url);
		return data != null?data.getSubitem():null;
	}
	
	/**
	 * Builds a list from data.subitem only when errorcode is 0; for example, two subitem objects
	 * give two Posters with ver, id, name and picpath filled in. A null or empty response, a
	 * non-zero errorcode, or any JSONException (such as one item lacking picpath) leaves the
	 * result null. An empty subitem array gives an empty list.
	 */
	public List<Posters> parsePosters(String urlPath){
		List<Posters> posters = null;
		String result = CommonUtils.readUrl(urlPath);
			if (result != null&&!"".equals(result)) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if(jsonObject.getInt("errorcode")==0){
						JSONObject jObject = jsonObject.getJSONObject("data");
						 JSONArray jsonArray = jObject.getJSONArray("subitem");
						List<Posters> posterList = new ArrayList<Posters>() ;
						for (int i = 0; i < jsonArray.length(); i++) {
						    	Posters poster = new Posters();
						    	JSONObject jo = jsonArray.getJSONObject(i);
						    	poster.setVer(jo.getInt("ver"));
						    	poster.setId(jo.getInt("id"));
						    	poster.setName(jo.getString("name"));
						    	poster.setPicpath(jo.getString("picpath"));
						    	posterList.add(poster);
						    }
						// Assigned only after every item has parsed, so a failure midway never
						// returns a partial list.
						posters = posterList;
						
					} 
				} catch (JSONException ex) {
					ex.printStackTrace();
				}
		}
		return posters;
	}
	
	
	
	/**
	 * Scales the view up by two percent over 300 ms, with ScaleUpListener turning each animated
	 * value into the view's scale; clearAnimation first stops any view Animation still set on it.
	 */
	@SuppressLint("NewApi")
	public void zoomIn(View view){
		if(view.getAnimation()!=null){
			view.clearAnimation();
		}
		   ObjectAnimator animator = ObjectAnimator.ofFloat(view, "zhy", 1.0F, 1.02F);
		   animator.setDuration(300);
		   animator.start();
		   animator.addUpdateListener(new ScaleUpListener(this,view));
	}
	/**
	 * Reverses zoomIn more quickly, going from 1.02 back to 1.0 in 100 ms through
	 * ScaleDownListener.
	 */
	@SuppressLint("NewApi")
	public void zoomOut(View view){
		
		if(view.getAnimation()!=null){
			view.clearAnimation();
		}
		   ObjectAnimator animator = ObjectAnimator.ofFloat(view, "zhy", 1.02F,1.0F);
		   animator.setDuration(100);
		   animator.start();
		   
		   animator.addUpdateListener(new ScaleDownListener(this,view));
	}
	
	public void setPlugin(IPlugin plugin) {
		this.plugin = plugin;

	}

	public IPlugin getPlugin() {
		return plugin;
	}
	
	/**
	 * Returns a new PluginManage bound to this application on every call; the result is not stored
	 * in plugin.
	 */
	public PluginManage createPluginManager(){
		return new PluginManage(this);
	}
	/**
	 * True only when an active network exists and reports itself available; with no active
	 * network, getActiveNetworkInfo gives null, so the result is false.
	 */
	public boolean isNetworkAvailable(){
		ConnectivityManager con=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info=con.getActiveNetworkInfo();
		return info!=null&&info.isAvailable();
	}
	public boolean isSdCardAvailable(){
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
