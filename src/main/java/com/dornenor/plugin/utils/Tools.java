package com.dornenor.plugin.utils;

import java.util.Date;

/**
 * Small helpers of the live-data plugin: lenient number parsing and the current time.
 */
public class Tools
{

    /**
     * 解析整数，无效输入返回0
     */
    public static int toInt(String value)
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public static Date getCurDate()
    {
        return new Date();
    }
}
