/*
 * Focus listener that restyles the history screen's clear button; it always changes
 * activity.clearButton rather than the view handed to onFocusChange.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.graphics.Color;
import android.view.View;

import com.dratatix.yuhe.squaredancing.R;

/**
 * Styles the clear button: selector background while focused, transparent otherwise.
 */
class HistoryFocusListener implements View.OnFocusChangeListener {

	final HistoryActivity activity;

	HistoryFocusListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.clearButton
					.setBackgroundResource(R.drawable.button_selector);
		} else
			activity.clearButton.setBackgroundColor(Color.TRANSPARENT);
	}
}
