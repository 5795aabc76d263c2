package com.dratatix.yuhe.squaredancing.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dratatix.yuhe.squaredancing.utils.CommonUtils;

/**
 * Main-thread handler of the dance list: shows the text in msg.obj as a toast.
 */
class VedioListHandler extends Handler {

	final VedioListActivity activity;

	VedioListHandler(VedioListActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj != null) {
			CommonUtils.showToast(activity, msg.obj.toString());
		}
	}
}
