// Stand-in for the Baidu ad SDK (an outside service): the callbacks an AdView reports to.
package com.baidu.mobads;

public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdClick();

    void onAdFailed(String reason);
}
