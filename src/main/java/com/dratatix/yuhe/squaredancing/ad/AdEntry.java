/*
 * Serializable pair of a channel name and its ad access flag.
 */
package com.dratatix.yuhe.squaredancing.ad;

import java.io.Serializable;

public class AdEntry implements Serializable {
    public String name = "";
    public String access = "";//"0" 表示关闭广告
}
