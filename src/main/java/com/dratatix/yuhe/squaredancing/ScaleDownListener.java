/*
 * Applies each animated float from a ValueAnimator as both the horizontal and vertical scale of
 * one view; zoomOut attaches it for the shrink back to normal size.
 */
package com.dratatix.yuhe.squaredancing;

import android.animation.ValueAnimator;
import android.view.View;

 class ScaleDownListener implements ValueAnimator.AnimatorUpdateListener{
		final View view;
		final SquareDcApplacation ctx;
		ScaleDownListener(SquareDcApplacation ctx,View view) {
			super();
			this.view = view;
			this.ctx = ctx;
		}
		@Override
		public void onAnimationUpdate(ValueAnimator animator) {
			float value = (Float) animator.getAnimatedValue(); 
			   view.setScaleX(value); 
			   view.setScaleY(value); 
		}
		
	}
