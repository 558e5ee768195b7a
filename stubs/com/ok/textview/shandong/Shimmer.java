package com.ok.textview.shandong;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Stand-in for the Shimmer library's animator: sweeps the light band across a ShimmerTextView, once every
 * duration, until cancelled.
 */
public class Shimmer {

	private long duration = 1000;
	private ValueAnimator animator;

	public Shimmer setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public void start(final ShimmerTextView view) {
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(duration);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setShimmerPosition((Float) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (animation == animator) {
					view.stopShimmer();
				}
			}
		});
		animator.start();
	}

	public void cancel() {
		if (animator != null) {
			animator.cancel();
		}
	}
}
