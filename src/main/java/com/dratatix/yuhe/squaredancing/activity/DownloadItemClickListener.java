/*
 * Opens a play-or-delete dialog when an item in the download grid is clicked. It inflates the
 * confirm layout, sets the title and button texts, shows the dialog at half opacity, then attaches
 * focus styling and click listeners to both buttons. Both click listeners receive the dialog and
 * the clicked position, so the pressed button closes the dialog and acts on that position.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.R;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {

	final DownloadActivity activity;

	DownloadItemClickListener(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// 对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View dialogView = activity.inflater.inflate(R.layout.confirm_dialog,
				null);
		final Button playButton = (Button) dialogView
				.findViewById(R.id.dialog_play);
		final Button deleteButton = (Button) dialogView
				.findViewById(R.id.dialog_delete);
		TextView label = (TextView) dialogView.findViewById(R.id.dialog_label);
		label.setText(R.string.text_dialog_title);
		playButton.setText(R.string.text_play_label);
		deleteButton.setText(R.string.text_delete_label);

		playButton.setOnFocusChangeListener(new PrimaryButtonFocusListener(this, playButton));

		builder.setView(dialogView);
		// builder.show() creates and shows the dialog, so its window attributes can only be
		// changed after this call.
		Dialog dialog = builder.show();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// An alpha of 0.5 makes the whole dialog window half transparent.
		params.alpha = 0.5f;
		dialog.getWindow().setAttributes(params);

		deleteButton.setOnFocusChangeListener(new SecondaryButtonFocusListener(this, deleteButton));
		// The position is captured now and used later against the static lists in
		// DownloadActivity.
		playButton.setOnClickListener(new PlayClickListener(this, dialog, position));
		deleteButton.setOnClickListener(new DeleteClickListener(this, dialog, position));
	}
}
