/*
 * Keeps one shared instance that asks a data server, in two steps over HTTP, which URL to use for
 * each numeric type, and keeps the answer in memory and in a cache. getInstance creates the
 * instance and starts two background threads: the first sends a GET to curBaseUrl + "/geturl/" and
 * may switch curBaseUrl to the first returned entry. The second waits for the first, then sends a
 * GET to curBaseUrl + "/getdata/" and fills the list of type/url entries. Each step parses an XML
 * reply with a pull parser and saves the serialized instance through CacheUtils. getUrlByType
 * answers from memory, then from the cache, or from a fresh fetch, and falls back to curBaseUrl.
 */
package com.dornenor.getdata;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.dornenor.liveplugin.utils.CacheUtils;
import com.dornenor.plugin.api.IPlugin;
import com.dornenor.plugin.utils.Tools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 实时数据获取工具 工作流程: <ul> <li>initBaseUrl()
 * <p>
 * 向curBaseUrl所指向的服务器发射一个初始化Url：curBaseUrl/geturl/ ==
 * 初始化成功之后，将curBaseUrl指向返回的Url中；若返回的Url为空则将curBaseUrl置为默认BaseUrl <li>init()
 * <p>
 * 向实时数据服务器发射请求：curBaseUrl/getdata/
 * </ul>
 */
public class DataInfo implements Serializable, IPlugin
{

    private static final long serialVersionUID = -5131673996075253581L;

    /**
     * 允许Log输出
     */
    public static final transient boolean DEBUG = true;

    private static final transient String TAG = "DataInfo";

    /**
     * The shared instance. getInstance creates it, and parseDataInfo also creates it if it is
     * still null; parseDataInfo writes its results here, not into the object that called it.
     */
    private static transient DataInfo dataInfo = null;

    /**
     * Transient, so a copy read back from the cache has no context; only the first context passed
     * to getInstance is kept.
     */
    private transient Context context = null;

    private transient CacheUtils cacheUtils = null;

    /**
     * 缓存数据信息Key
     */
    public static final transient String DATAINFO_CACHE = "datainfo_cache";

    /**
     * 缓存URL信息Key
     */
    public static final transient String URLINFO_CACHE = "urlinfo_cache";

    /**
     * 默认BaseUrl，用于获取实时数据信息。
     */
    public static final transient String DEFAULT_BASE_URL = "http://data-server.example";

    /**
     * 当前实时数据的基地址
     */
    private String curBaseUrl = DataInfo.DEFAULT_BASE_URL;

    /**
     * 实时数据类
     */
    class Data implements Serializable
    {
        private static final long serialVersionUID = 4509011398938189699L;

        /**
         * getUrlByType compares this against the requested type and returns url on the first
         * match.
         */
        int type;
        String url;
    }

    /**
     * 获取实时数据类信息
     */
    class Urlinfo implements Serializable
    {
        private static final long serialVersionUID = -7458694011914021903L;
        /**
         * Set to the time parsing finished; nothing else in this class reads it.
         */
        Date curDate;
        List<Data> datas;

        public void setLastUpdateDate(Date lastUpdateDate)
        {
            this.curDate = lastUpdateDate;
        }

    }

    /**
     * Time of the last /getdata/ parse, set through setLastUpdateDate and returned by
     * getLastUpdate.
     */
    private Date curData;
    /**
     * Entries from the last /getdata/ reply; it stays null until a reply with at least one data
     * element has been parsed or read from the cache.
     */
    private List<Data> datas = null;

    private DataInfo()
    {

    }

    /**
     * @return Returns the cacheUtils
     */
    private CacheUtils getCacheUtils()
    {
        // Created lazily from the stored context, so it must not be called on an instance whose
        // context is null, such as one read back from the cache.
        if (cacheUtils == null) cacheUtils = new CacheUtils(this.context);
        return cacheUtils;
    }

    public final static void log(String msg)
    {
        // Output is gated by DEBUG, and null messages are dropped; messages go out at warning
        // level under TAG.
        if (DEBUG && msg != null) Log.w(TAG, msg);
    }

    public final static void LException(Exception e)
    {
        // Logs the message when there is one and always prints the stack trace while DEBUG is on.
        if (DEBUG && e != null)
        {
            if (e.getMessage() != null) Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 初始化实时数据信息对象
     * 
     * @param context
     * @return
     */
    public static DataInfo getInstance(Context context)
    {
        // The null check on context applies only on first creation; later calls return the
        // existing instance and ignore the context argument.
        if (dataInfo == null)
        {
            if (context == null)
            {
                throw new UnsupportedOperationException("Context is null.");
            }

            synchronized (DataInfo.class)
            {
                dataInfo = new DataInfo();
            }

            dataInfo.context = context;

            // 开线程初始化
            dataInfo.startInitThread();
        }

        return dataInfo;
    }

    /**
     * 开多条线程进行数据初始化
     * 
     */
    private void startInitThread()
    {
        /**
         * 初始化BaseUrl
         */
        final Thread baseUrlThread = new Thread(new Runnable()
        {
            public void run()
            {
                initBaseUrl();
            }
        });
        baseUrlThread.start();

        /**
         * 初始化实时数据信息，等BaseUrl初始化结束后从它取数据
         */
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // Joining makes init run only after initBaseUrl has finished, so it reads the
                    // updated curBaseUrl; if the wait is interrupted, init is skipped entirely.
                    baseUrlThread.join();
                }
                catch (InterruptedException e)
                {
                    return;
                }
                init();
            }
        }).start();
    }

    /**
     * 获取BaseUrl
     * 
     */
    protected boolean initBaseUrl()
    {
        // Returns false, leaving curBaseUrl unchanged, on an empty or failed reply, a parse error,
        // or a reply with no data entries.
        boolean bFlag = false;
        // With the starting value this requests DEFAULT_BASE_URL + "/geturl/".
        String urlinfo_url = this.curBaseUrl + "/geturl/";

        String info_xml = this.curl(urlinfo_url);

        if (TextUtils.isEmpty(info_xml)) return bFlag;

        Urlinfo urlinfo = null;
        try
        {
            urlinfo = parseUrlInfo(new ByteArrayInputStream(info_xml.getBytes()));
        }
        catch (Exception e)
        {
            DataInfo.LException(e);
            return bFlag;
        }

        if (urlinfo == null || urlinfo.datas == null || urlinfo.datas.isEmpty()) return bFlag;

        // Only the first entry counts; its type is ignored. An entry with an empty url resets
        // curBaseUrl to the default instead of keeping the old value.
        Data data = urlinfo.datas.get(0);
        if (data != null && !TextUtils.isEmpty(data.url)) this.curBaseUrl = data.url;
        else
            this.curBaseUrl = DEFAULT_BASE_URL;
        // Saves the shared instance under the URL key; getUrlByType reads only the data key, so
        // this copy is not read back there.
        getCacheUtils().saveObject(dataInfo, URLINFO_CACHE);

        bFlag = true;
        return bFlag;
    }

    /**
     * 解析URL信息
     * <p>
     * 若解析失败或解析出的数据不合格，返回空对象;若合格则返回返回对象
     * 
     * @param inStream
     * @return
     * @throws IOException
     */
    private final Urlinfo parseUrlInfo(InputStream inStream) throws IOException
    {
        Urlinfo urlinfo = null;
        Data data = null;
        List<Data> lData = null;

        // Returns null for a null stream; otherwise an Urlinfo is returned only when at least one
        // data entry was collected.
        if (inStream == null) return urlinfo;

        urlinfo = new Urlinfo();

        XmlPullParser xmlPullParser = Xml.newPullParser();
        try
        {
            xmlPullParser.setInput(inStream, "utf-8");
            int eventType = xmlPullParser.getEventType();

            Object obj = null;
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                String tag = xmlPullParser.getName();
                switch (eventType)
                {
                case XmlPullParser.START_TAG:
                    // Text and other events give no name, so only start and end tags are handled.
                    if (null == tag) break;

                    if (tag.equalsIgnoreCase("errorinfo"))
                    {
                        if (obj == null) obj = new Object();
                    }
                    else if (tag.equalsIgnoreCase("urlinfo"))
                    {
                        if (urlinfo == null) urlinfo = new Urlinfo();
                        if (lData == null) lData = new ArrayList<Data>();
                    }
                    else if (urlinfo != null && tag.equalsIgnoreCase("data"))
                    {
                        // Each data element fills one Data from its type and url attributes,
                        // matched case-insensitively; other attributes are ignored.
                        if (data == null) data = new Data();
                        final int attc = xmlPullParser.getAttributeCount();
                        for (int i = 0; i < attc; ++i)
                        {
                            if (xmlPullParser.getAttributeName(i).equalsIgnoreCase("type"))
                            {
                                data.type = Tools.toInt(xmlPullParser.getAttributeValue(i));
                            }
                            else if (xmlPullParser.getAttributeName(i).equalsIgnoreCase("url"))
                            {
                                data.url = xmlPullParser.getAttributeValue(i);
                            }
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    if (null == tag) break;

                    if (tag.equalsIgnoreCase("data"))
                    {
                        if (lData != null && data != null)
                        {
                            lData.add(data);
                            data = null;
                        }
                    }
                    else if (tag.equalsIgnoreCase("urlinfo"))
                    {
                        if (lData != null && urlinfo != null)
                        {
                            urlinfo.datas = lData;
                            lData = null;
                        }
                    }
                    break;
                }

                eventType = xmlPullParser.next();
            }
        }
        catch (XmlPullParserException e)
        {
            // A malformed document is logged, not thrown; entries already attached to urlinfo are
            // still returned.
            LException(e);
        }
        finally
        {
            // The stream is closed whether parsing succeeds or fails; an IOException from close or
            // reading goes to the caller.
            inStream.close();
        }

        urlinfo.setLastUpdateDate(Tools.getCurDate());
        if (urlinfo.datas != null && !urlinfo.datas.isEmpty()) return urlinfo;
        else
            return null;
    }

    /**
     * 解析DataInfo
     * 
     * @param inStream
     * @return
     * @throws IOException
     */
    private final List<Data> parseDataInfo(InputStream inStream) throws IOException
    {
        // Same scheme as parseUrlInfo, with datainfo as the outer element, but the results go into
        // the shared instance, and a parse error returns null.
        Data data = null;
        List<Data> lData = null;
        if (inStream == null) return lData;

        XmlPullParser xmlPullParser = Xml.newPullParser();
        try
        {
            xmlPullParser.setInput(inStream, "utf-8");
            int eventType = xmlPullParser.getEventType();

            Object obj = null;
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                String tag = xmlPullParser.getName();
                switch (eventType)
                {
                case XmlPullParser.START_TAG:
                    if (null == tag) break;

                    if (tag.equalsIgnoreCase("errorinfo"))
                    {
                        if (obj == null) obj = new Object();
                    }
                    else if (tag.equalsIgnoreCase("datainfo"))
                    {
                        if (dataInfo == null) dataInfo = new DataInfo();
                        if (lData == null) lData = new ArrayList<Data>();
                    }
                    else if (dataInfo != null && tag.equalsIgnoreCase("data"))
                    {
                        if (data == null) data = new Data();
                        final int attc = xmlPullParser.getAttributeCount();
                        for (int i = 0; i < attc; ++i)
                        {
                            if (xmlPullParser.getAttributeName(i).equalsIgnoreCase("type"))
                            {
                                data.type = Tools.toInt(xmlPullParser.getAttributeValue(i));
                            }
                            else if (xmlPullParser.getAttributeName(i).equalsIgnoreCase("url"))
                            {
                                data.url = xmlPullParser.getAttributeValue(i);
                            }
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    if (null == tag) break;

                    if (tag.equalsIgnoreCase("data"))
                    {
                        if (lData != null && data != null)
                        {
                            lData.add(data);
                            data = null;
                        }
                    }
                    else if (tag.equalsIgnoreCase("datainfo"))
                    {
                        if (lData != null && dataInfo != null)
                        {
                            // Replacing the shared list here means callers of getUrlByType see the
                            // new entries even when this parse is not followed by a cache save.
                            dataInfo.datas = lData;
                            lData = null;
                        }
                    }
                    break;
                }

                eventType = xmlPullParser.next();
            }
        }
        catch (XmlPullParserException e)
        {
            LException(e);
            return null;
        }
        finally
        {
            inStream.close();
        }

        // Runs only when the parse did not throw; if the reply had no datainfo element and
        // dataInfo is null here, this line fails with NullPointerException, which init catches.
        dataInfo.setLastUpdateDate(Tools.getCurDate());
        if (dataInfo.datas != null && !dataInfo.datas.isEmpty()) return dataInfo.datas;
        else
            return null;
    }

    private void setLastUpdateDate(Date date)
    {
        this.curData = date;
    }

    /**
     * 获取实时数据，在UI线程中不能调用此方法；此方法在后台线程中自动调用
     * <p>
     * 注意：此方法获取实时数据是在当前实时数据基地址上进行的
     * 
     * @return
     */
    final boolean init()
    {
        // Built from curBaseUrl at call time, so a call made before initBaseUrl finishes goes to
        // the old base.
        final String url = curBaseUrl + "/getdata/";
        boolean result = false;

        String info_xml = this.curl(url);

        if (TextUtils.isEmpty(info_xml)) return result;

        List<Data> ldata = null;
        try
        {
            ldata = parseDataInfo(new ByteArrayInputStream(info_xml.getBytes()));
        }
        catch (Exception e)
        {
            DataInfo.LException(e);
            return result;
        }
        catch (Error e)
        {
            DataInfo.log(e.getMessage());
            return result;
        }

        // 请确保Cache操作在最后执行
        if (ldata != null && !ldata.isEmpty())
        {
            result = true;

            // Saves the shared instance, whose datas and date parseDataInfo has just set, under
            // the data key that getUrlByType reads.
            getCacheUtils().saveObject(dataInfo, DATAINFO_CACHE);
        }

        return result;
    }

    /**
     * 直接获取实时数据信息的最后更新时间
     * 
     * @return
     */
    public Date getLastUpdate()
    {
        return this.curData;
    }

    /**
     * 根据给定type获取相应的URL，若无信息存在则返回当前BaseUrl
     * 
     * @param type
     * @return
     */
    public String getUrlByType(int type)
    {
        return getUrlByType(type, false);
    }

    /**
     * 根据给定type获取相应的URL，若无信息存在则返回当前BaseUrl
     * 
     * @param type
     *            ：从服务器取实时数据的Flag
     * @param refresh
     *            ：是否刷新数据
     * @return
     */
    public String getUrlByType(int type, boolean refresh)
    {
        // With refresh, init runs on the calling thread and does network I/O there; its result is
        // ignored, so a failed fetch falls through to whatever entries are already held.
        if (refresh)
        {
            init();
        }
        else
        { // 读取缓存数据
            // The cache is read only while no entries are in memory; once a fetch or a cache read
            // has filled datas, later calls use memory only.
            if (datas == null || datas.isEmpty())
            {
                DataInfo info = (DataInfo) getCacheUtils().readObject(DATAINFO_CACHE);

                if (info != null)
                {
                    // A cached copy with no entries leaves datas as it is, but its base URL still
                    // replaces the current one.
                    if (info.datas != null && !info.datas.isEmpty()) datas = info.datas;
                    if (info.curBaseUrl != null) curBaseUrl = info.curBaseUrl;
                }
            }
        }

        // Linear scan, first match wins. With entries {1,"u1"} and {2,"u2"}, type 2 gives "u2";
        // type 3 matches nothing and returns curBaseUrl.
        if (datas != null && !datas.isEmpty())
        {
            for (Data data : datas)
            {
                if (data.type == type) return data.url;
            }
        }

        return curBaseUrl;
    }

    /**
     * 抓取Url中XML信息，工作于后台线程
     * <p>
     * 调用此方法将抓取url中的XML信息
     * 
     * @param url
     * @return
     */
    public String curl(String url)
    {
        // Returns the response body only for status 200; any other status or a network error
        // yields null, which callers treat like an empty reply.
        String result = null;

        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);

        // Both the connect and the read timeouts are 5000 ms, so one call can block for several
        // seconds and must not run on the UI thread.
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

        try
        {
            HttpResponse httpResponse = httpClient.execute(httpGet);

            if (httpResponse.getStatusLine().getStatusCode() == 200)
            {
                result = EntityUtils.toString(httpResponse.getEntity());
            }
        }
        catch (ClientProtocolException e)
        {
            LException(e);
        }
        catch (IOException e)
        {
            LException(e);
        }
        finally
        {
            // A new client is made per call, so its connections are shut down here whatever the
            // outcome.
            httpClient.getConnectionManager().shutdown();
        }

        return result;
    }
}
