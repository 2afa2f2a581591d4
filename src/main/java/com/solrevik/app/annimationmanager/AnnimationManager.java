/*
 * Abstract holder for the two views a page-switch animation moves between, the outgoing one and
 * the incoming one, which subclasses can read or replace.
 */
package com.solrevik.app.annimationmanager;

import android.view.View;

//页面切换动画管理者
public abstract class AnnimationManager {

	protected View viewPrevious;// 原始视图
	protected View viewNext; // 目标视图

	public AnnimationManager(View viewPrevious, View viewNext) {
		super();
		this.viewPrevious = viewPrevious;
		this.viewNext = viewNext;
	}

	public View getViewPrevious() {
		return viewPrevious;
	}

	public void setViewPrevious(View viewPrevious) {
		this.viewPrevious = viewPrevious;
	}

	public View getViewNext() {
		return viewNext;
	}

	public void setViewNext(View viewNext) {
		this.viewNext = viewNext;
	}

}
