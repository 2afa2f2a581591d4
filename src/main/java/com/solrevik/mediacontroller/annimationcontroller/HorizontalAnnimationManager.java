/*
 * Slides two views horizontally with four TranslateAnimations measured in widths of the animated
 * view itself, each lasting the intervalTime given to the constructor. goNext moves the inherited
 * viewPrevious out to the left and brings viewNext in from the right; goPrevious runs the mirror
 * pair. Either view may be null and is then skipped.
 */
package com.solrevik.mediacontroller.annimationcontroller;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.solrevik.app.annimationmanager.AnnimationManager;
import com.solrevik.app.annimationmanager.IHorizontalAnnimateControl;

/**
 * 说明：水平动画管理器
 */
public class HorizontalAnnimationManager extends AnnimationManager implements
		IHorizontalAnnimateControl {
	/**
	 * Callers can pass this as intervalTime; setDuration takes milliseconds, so it gives
	 * half-second slides.
	 */
	public final static int DEFAULTINTERVALTIME = 500;
	/**
	 * Built at field initialisation, moving X from 0 to -1 of the view's width; its duration is
	 * set in the constructor.
	 */
	private Animation hideActionPrevious = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			-1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			0.0f);
	private Animation showActionNext;
	private Animation hideActionNext;
	private Animation showActionPrevious;

	public HorizontalAnnimationManager(View viewFormer, View viewCurrent,
			int intervalTime) {
		super(viewFormer, viewCurrent);
		hideActionPrevious.setDuration(intervalTime);
		// Starts one width to the right (1.0) and ends at 0, so the view enters from the right
		// edge.
		showActionNext = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		showActionNext.setDuration(intervalTime);
		hideActionNext = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		hideActionNext.setDuration(intervalTime);
		// Starts one width to the left (-1.0) and ends in place.
		showActionPrevious = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		showActionPrevious.setDuration(intervalTime);
	}

	/**
	 * 转到上一状态，作用是使next视图向右移出，previous视图从左移入
	 */
	public void goPrevious() {
		if (viewNext != null) {
			viewNext.startAnimation(hideActionNext);
		}
		if (viewPrevious != null) {
			viewPrevious.startAnimation(showActionPrevious);
		}
	}

	/**
	 * 转到下一状态，作用是使previous视图向左移出，next视图从右移入
	 */
	public void goNext() {
		if (viewPrevious != null) {
			viewPrevious.startAnimation(hideActionPrevious);
		}
		if (viewNext != null) {
			viewNext.startAnimation(showActionNext);
		}
	}
}
