/*
 * Caches a search result row's poster, marquee title, music and team views.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.view.MarqueeTextView;

class SearchHolder {
	ImageView poster;
	MarqueeTextView title;
	TextView music, team;
}
