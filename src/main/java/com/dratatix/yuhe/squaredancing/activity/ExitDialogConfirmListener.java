package com.dratatix.yuhe.squaredancing.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Exit dialog confirm: closes the dialog and leaves the app.
 */
class ExitDialogConfirmListener implements View.OnClickListener {

	final MainActivity activity;
	final Dialog dialog;

	ExitDialogConfirmListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
