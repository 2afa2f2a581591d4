package com.solrevik.app.annimationmanager;

/**
 * 水平切换动画控制器
 */
public interface IHorizontalAnnimateControl {
	
	/** 页面切换-向左 */
	public abstract void goNext();

	/** 页面切换-向右 */
	public abstract void goPrevious();

}
