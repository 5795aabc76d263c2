/*
 * Handles the confirm button of a history dialog, choosing the action by the mode it was built
 * with. Confirm mode clears stored history and the shown list, refreshes the adapter, dismisses
 * and toasts success. Delete mode plays the selected entry, if one is set, and dismisses.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.dratatix.yuhe.squaredancing.R;

class HistoryDeleteConfirmListener implements View.OnClickListener {

	final Dialog dialog;
	final int action;
	final HistoryActivity activity;
	
	HistoryDeleteConfirmListener(HistoryActivity activity, int action, Dialog dialog) {
		this.activity = activity;
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (action == activity.MODE_CONFIRM) {
			activity.dataManager.clear();
			activity.history.clear();
			activity.historyAdapter.notifyDataSetChanged();
			dialog.dismiss();
			Toast.makeText(activity, activity.getResources().getString(R.string.delete_success), Toast.LENGTH_LONG).show();
		} else if( action == activity.MODE_DELETE) {
			// -1 means no entry is selected, and then the dialog just closes.
			if (activity.selectedPosition != -1) {
				activity.playHistory(activity.selectedPosition);
			}
			dialog.dismiss();
		}
	}
}
