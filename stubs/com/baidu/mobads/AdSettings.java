// Stand-in for the Baidu ad SDK (an outside service): keeps the keys it is given; nothing leaves the
// machine.
package com.baidu.mobads;

public class AdSettings {
    private static String[] keys = new String[0];

    public static void setKey(String[] keys) {
        AdSettings.keys = keys;
    }
}
