package com.dratatix.yuhe.squaredancing.activity;

import android.widget.Button;

/**
 * The exit dialog's cancel button shows focus as its confirm button does.
 */
class ExitDialogCancelFocusListener extends ExitDialogConfirmFocusListener {

	ExitDialogCancelFocusListener(MainActivity activity, Button button) {
		super(activity, button);
	}
}
