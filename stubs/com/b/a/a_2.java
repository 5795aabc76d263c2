// Stand-in for the image-loader callback type of an outside jar (obfuscated name a_2): the adapters
// hand it each poster ImageView with its picture URL.
package com.b.a;

import android.widget.ImageView;

public interface a_2 {
    /**
     * Shows the image found at url in imageView.
     */
    void a(ImageView imageView, String url);
}
