/*
 * Caches the row views of a download list item, so recycled rows skip repeated findViewById
 * lookups.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class DownloadViewHolder {
	TextView title;
	TextView progressText;
	ProgressBar progressBar;
	ImageView overlay;
	ImageView poster;
}
