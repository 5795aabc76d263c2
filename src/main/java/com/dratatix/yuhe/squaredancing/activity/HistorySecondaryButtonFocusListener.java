/*
 * Focus listener for a history dialog button: focused gives cyan text on the selector background,
 * unfocused white text on transparent. It styles the constructor's button, not the view argument.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.dratatix.yuhe.squaredancing.R;

class HistorySecondaryButtonFocusListener implements View.OnFocusChangeListener {

	final Button button;
	final HistoryActivity activity;

	HistorySecondaryButtonFocusListener(HistoryActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			button.setTextColor(Color.CYAN);
			button.setBackgroundResource(R.drawable.button_selector);
		} else {
			button.setTextColor(Color.WHITE);
			button.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
