package com.dratatix.yuhe.squaredancing.activity;

import android.widget.AbsListView;

/**
 * Touch paging: when a scroll or fling stops with the last dance in view, the next page loads.
 */
class VedioListScrollListener implements AbsListView.OnScrollListener {

	final VedioListActivity activity;

	VedioListScrollListener(VedioListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Scroll states change only for touch scrolls and flings, not for DPAD selection, which
		// onKeyDown pages on its own.
		if (scrollState == SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1
				&& !activity.isLoadingMore) {
			new DanceLoadTask(activity).execute();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
