/*
 * Caches a duration row's poster and text views, stored in the row's tag.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DanceDurationHolder {
	ImageView poster;
	TextView teamText, titleText, countText,durationText;
}
