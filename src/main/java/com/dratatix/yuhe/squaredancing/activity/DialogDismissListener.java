package com.dratatix.yuhe.squaredancing.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog on click and stays on the main screen.
 */
class DialogDismissListener implements View.OnClickListener {

	final MainActivity activity;
	final Dialog dialog;

	DialogDismissListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
