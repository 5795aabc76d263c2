/*
 * Caches the single label view of a string list row.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.widget.TextView;

class StringHolder {
	TextView label;
}
