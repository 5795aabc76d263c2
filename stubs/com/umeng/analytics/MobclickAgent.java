// Stand-in for the Umeng analytics SDK (an outside service): online config is kept as given; nothing
// leaves the machine.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void updateOnlineConfig(Context context) {
    }
}
