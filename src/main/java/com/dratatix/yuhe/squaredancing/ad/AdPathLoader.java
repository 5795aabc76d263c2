/*
 * Fetches a JSON list of channel entries over HTTP and decides whether ads are switched off for
 * the running app's channel. loadPaths downloads the document through a lazily built shared HTTP
 * client, parses its "data" array into AdEntry objects and stores them in the static paths list.
 * isAdClosed reads the app's channel from its manifest meta-data and looks for a matching entry.
 * loadPaths must therefore run before isAdClosed; until it does, or when the fetch yields nothing,
 * isAdClosed returns false.
 */
package com.dratatix.yuhe.squaredancing.ad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdPathLoader{
    /**
     * Written by loadPaths, which replaces it on each call, and only read by isAdClosed; null
     * until loadPaths first runs.
     */
    private static List<AdEntry> paths = null;
    /**
     * Created on first use by getHttpClient and reused by every later request.
     */
    private static DefaultHttpClient httpClient=null;
    private static String fetch(String url){
        return httpGet(url);
    }
    public static List<AdEntry> loadPaths(){
        String xml;
        try {
            xml = fetch("http://adconfig.example/adver_admin/select_path.php");
            Log.e("","GetPathData===XMlString="+xml);
            // The list is replaced before parsing, so a null or empty response leaves an empty
            // list rather than the previous one; if parsing throws midway, entries already added
            // stay in it.
            paths=new ArrayList<AdEntry>();
            if(!TextUtils.isEmpty(xml)){
                JSONObject obj=new JSONObject(xml);
                // The "data" value is taken as a string and parsed again, so it may be an embedded
                // array or a string holding one; a missing key gives an empty string, whose parse
                // throws and is caught below.
                JSONArray posts=new JSONArray(obj.optString("data"));
                int len=posts.length();
                for(int i=0;i<len;i++){
                    AdEntry ad=new AdEntry();
                    // Each element is likewise reparsed from its string form; missing name or
                    // access fields become empty strings.
                    JSONObject post=new JSONObject(posts.optString(i));
                    ad.name=post.optString("name");
                    ad.access=post.optString("access");
                    paths.add(ad);
                }
            }
        }catch(Throwable tx){
            tx.printStackTrace();
        }
        return paths;
    }

    public static boolean isAdClosed(Context context){
        try{
            String appName=getChannel(context);
            // Without a loaded list or a channel value, ads count as open.
            if(paths!=null && appName != null){
                for (int i = 0; i <paths.size(); i++) {
                    // A match needs both an exact channel name and an access of "0"; the first
                    // such entry ends the search.
                    if(paths.get(i).name.equals(appName)&&paths.get(i).access.equals("0")){
                        Log.e("", "SelectPath.isCloseAd=======true");
                        return true;
                    }
                }
            }
        }catch(Throwable tx){
            tx.printStackTrace();
        }
        Log.e("", "SelectPath.isCloseAd=======false");
        return false;
    }

    /**
     * Returns the channel string from the manifest meta-data, or null when the package lookup
     * fails or the key is absent; a missing meta-data bundle throws NullPointerException, which
     * isAdClosed's catch absorbs.
     */
    private static String getChannel(Context context){
        String appName = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appName =info.metaData.getString("UMENG_CHANNEL");
            Log.e("","adPositionId===appName="+appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Get方式访问网络
     */
    private static String httpGet(String url){
        // Returns the body decoded as UTF-8 whatever the status code, or null on protocol or I/O
        // errors.
        DefaultHttpClient client = getHttpClient();
        HttpResponse response;
        try {
            response = client.execute(new HttpGet(url));
            return EntityUtils.toString(response.getEntity(), "utf-8");
        } catch (ClientProtocolException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取DefaultHttpClient对象,先以单例模式创建,再启动超时设置
     */
    private static DefaultHttpClient getHttpClient() {
        if (null == httpClient) {
            HttpParams params = new BasicHttpParams();
            // 设置基本参数
            HttpProtocolParams.setHttpElementCharset(params, "UTF-8");
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            HttpProtocolParams.setUseExpectContinue(params, true);
            HttpProtocolParams.setUserAgent(params, "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");
            // 超时设置
            /* 从连接池中取连接的超时时间 */
            ConnManagerParams.setTimeout(params, 2000);
            /* 连接超时 */
            HttpConnectionParams.setConnectionTimeout(params, 5000);
            /* 请求超时 */
            HttpConnectionParams.setSoTimeout(params, 30000);
            // 设置我们的HttpClient支持HTTP和HTTPS两种模式
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            // 使用线程安全的连接管理来创建HttpClient
            ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schemeRegistry);
            // The thread-safe connection manager lets this one static client serve requests from
            // several threads.
            httpClient = new DefaultHttpClient(conMgr, params);
        }
        return httpClient;
    }

}
