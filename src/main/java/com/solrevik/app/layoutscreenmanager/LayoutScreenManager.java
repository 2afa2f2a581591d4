/*
 * Keeps the stack of screens and reports each change to a listener, calling its will, show and did
 * hooks in that order with the leaving screen and the one to show. A pop that empties the stack
 * also reports the last screen through layoutScreenUnderBottom. With a null listener the stack
 * still changes silently.
 */
package com.solrevik.app.layoutscreenmanager;

import java.util.Vector;

//页面管理器
public class LayoutScreenManager {

	private Vector<LayoutScreen> layoutScreenStack; // layoutsreen的堆栈结构

	private OnLayoutScreenChangedListener onLayoutScreenChangedListener; // LayoutScreen改变监听器

	public LayoutScreenManager(OnLayoutScreenChangedListener onLayoutScreenChangedListener) {
		super();
		layoutScreenStack = new Vector<LayoutScreen>();
		this.onLayoutScreenChangedListener = onLayoutScreenChangedListener;
	}

	/** 压入一个LayoutScreen或者堆栈 */
	public void pushLayoutScreenOrStackInOut(LayoutScreen layoutScreen, boolean isStackInOut) {
		if (layoutScreen == null)
			return;

		// former is the screen shown until now, whether or not the new one is stored.
		LayoutScreen former = getTopLayoutScreen(0);
		// With isStackInOut false the screen is shown and the hooks run, but nothing is stored, so
		// the top stays the former screen.
		if (isStackInOut)
			layoutScreenStack.addElement(layoutScreen);

		if (onLayoutScreenChangedListener != null) {
			onLayoutScreenChangedListener.layoutScreenWillPush(former, layoutScreen);
			onLayoutScreenChangedListener.showLayoutScreen(layoutScreen);
			onLayoutScreenChangedListener.layoutScreenDidPush(former, layoutScreen);
		}

	}

	/** 弹出一个LayoutScreen */
	public void popLayoutScreen() {

		if (layoutScreenStack.size() <= 0)
			return;

		LayoutScreen former = null;
		LayoutScreen current = null;

		// The hooks fire before removal, so the leaving screen is still on top while they run;
		// with one screen left, current is null and null is shown.
		former = layoutScreenStack.elementAt(layoutScreenStack.size() - 1);
		if (layoutScreenStack.size() > 1)
			current = layoutScreenStack.elementAt(layoutScreenStack.size() - 2);

		if (onLayoutScreenChangedListener != null) {
			onLayoutScreenChangedListener.layoutScreenWillPop(former, current);
			onLayoutScreenChangedListener.showLayoutScreen(current);
			onLayoutScreenChangedListener.layoutScreenDidPop(former, current);
		}

		layoutScreenStack.removeElementAt(layoutScreenStack.size() - 1);

		// 如果已经退到底了
		if (layoutScreenStack.size() == 0 && onLayoutScreenChangedListener != null)
			onLayoutScreenChangedListener.layoutScreenUnderBottom(former);

	}

	/** 获取顶层的LayoutScreen， 0表示顶层，1... */
	public LayoutScreen getTopLayoutScreen(int toback) {
		// Depth counts from the top: with three screens, toback 0 gives element 2 and toback 2
		// gives element 0; a toback at or beyond the size gives null.
		return layoutScreenStack != null && layoutScreenStack.size() > toback ? layoutScreenStack.elementAt(layoutScreenStack.size() - 1 - toback)
				: null;
	}

	/** 求当前所有的堆栈大小 **/
	public int getSize() {
		return layoutScreenStack != null ? layoutScreenStack.size() : 0;
	}

	/** 从顶层弹出depth层LayoutScreen */
	public void popLayoutScreen(int depth) {

		if (depth <= 0)
			return;

		if (layoutScreenStack.size() <= 0)
			return;

		LayoutScreen former = null;
		LayoutScreen current = null;

		former = layoutScreenStack.elementAt(layoutScreenStack.size() - 1);
		if (layoutScreenStack.size() > depth)
			current = layoutScreenStack.elementAt(layoutScreenStack.size() - 1 - depth);

		if (onLayoutScreenChangedListener != null) {
			onLayoutScreenChangedListener.layoutScreenWillPop(former, current);
			onLayoutScreenChangedListener.showLayoutScreen(current);
			onLayoutScreenChangedListener.layoutScreenDidPop(former, current);
		}


		// Removes from the top down to index size - depth: size 4, depth 2 removes 3 and 2; with
		// size 2, depth 3 the i>=0 bound stops after removing both.
		for (int i = layoutScreenStack.size() - 1, topest = layoutScreenStack.size() - depth; i >= topest  && i>=0; i--) {
			layoutScreenStack.removeElementAt(i);
		}

		// 如果已经退到底了
		if (layoutScreenStack.size() == 0 && onLayoutScreenChangedListener != null)
			onLayoutScreenChangedListener.layoutScreenUnderBottom(former);

	}

}
