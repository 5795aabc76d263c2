package com.dornenor.plugin;

import android.content.Context;

import com.dornenor.getdata.DataInfo;
import com.dornenor.plugin.api.IPlugin;

/**
 * Starts the bundled live-data plugin for the application and hands it back.
 */
public class PluginManage
{

    private final Context context;

    public PluginManage(Context context)
    {
        this.context = context;
    }

    /**
     * 启动实时数据获取并返回插件
     */
    public IPlugin loadPlugin()
    {
        return DataInfo.getInstance(context);
    }
}
