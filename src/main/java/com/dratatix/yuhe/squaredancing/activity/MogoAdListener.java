// Stand-in for an ad service listener (Mogo ads, an outside SDK): it only keeps the activity, so
// the main screen runs without the ad service.
package com.dratatix.yuhe.squaredancing.activity;

/**
 * Placeholder for the main screen's ad listener; does nothing.
 */
class MogoAdListener {

	final MainActivity activity;

	MogoAdListener(MainActivity activity) {
		this.activity = activity;
	}
}
