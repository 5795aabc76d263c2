/*
 * Holds a dance row's poster and text views for reuse through the view's tag.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DanceHolder {
	ImageView poster;
	TextView teamText, titleText, countText;
}
