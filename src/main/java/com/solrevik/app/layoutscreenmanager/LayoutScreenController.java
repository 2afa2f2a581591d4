/*
 * Stack operations on screens: push, push with a transition, pop one or several levels, and read
 * the screen a given depth below the top.
 */
package com.solrevik.app.layoutscreenmanager;

public interface LayoutScreenController {

	/** 压入layoutscreen */
	public void pushLayoutScreen(LayoutScreen layoutScreen);

	/** 压入LayoutScreen并开启页面切换动画 */
	public void pushLayoutScreenAndPush(LayoutScreen layoutScreen);

	/** 弹出LayoutScreen */
	public void popLayoutScreen();

	/** 获取顶层的LayoutScreen， 0表示顶层，1... */
	public LayoutScreen getTopLayoutScreen(int toback);

	/** 弹出layoutscreen */
	public void popLayoutScreen(int depth);
}
