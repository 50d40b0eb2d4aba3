/*
 * Calls MainActivity.openMainScreen with the held activity when the animation ends; start and
 * repeat events do nothing.
 */
package com.melvirex.ui;

import android.view.animation.Animation;

final class MainAnimationListener implements Animation.AnimationListener {
	final MainActivity activity;
	
	MainAnimationListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		MainActivity.openMainScreen(activity);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}
