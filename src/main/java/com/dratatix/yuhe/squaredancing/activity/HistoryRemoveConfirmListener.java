/*
 * Handles the history dialog button that removes a single entry. Confirm mode only dismisses the
 * dialog. Delete mode removes the entry at selectedPosition from storage by its resid and from the
 * shown list, refreshes the adapter, dismisses and toasts success.
 */
package com.dratatix.yuhe.squaredancing.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.model.Dance;

class HistoryRemoveConfirmListener implements View.OnClickListener {

	final Dialog dialog;
	final int action;
	final HistoryActivity activity;
	
	HistoryRemoveConfirmListener(HistoryActivity activity, int action, Dialog dialog) {
		this.activity = activity;
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (action == activity.MODE_CONFIRM) {
			dialog.dismiss();
		} else if( action == activity.MODE_DELETE) {
			// If the position is past the end, a failure toast is shown and the dialog stays open.
			if (activity.history.size()>activity.selectedPosition) {
				Dance temp = activity.history.get(activity.selectedPosition);
				// The entry is read from the list before its removal so its resid is still
				// available for the storage delete.
				activity.dataManager.deleteById(temp.getResid());
				activity.history.remove(activity.selectedPosition);
				activity.historyAdapter.notifyDataSetChanged();
				dialog.dismiss();
				Toast.makeText(activity, activity.getResources().getString(R.string.delete_success), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, activity.getResources().getString(R.string.delete_failed), Toast.LENGTH_LONG).show();
			}
		}
	}
}
