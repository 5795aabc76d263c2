// Stand-in for the Umeng update SDK (an outside service): no request leaves the machine; update()
// always answers "no update" to the listener.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setDialogListener(UmengDialogButtonListener dialogListener) {
    }

    public static void update(Context context) {
        if (listener != null) listener.onUpdateReturned(UpdateStatus.No, null);
    }
}
