/*
 * A screen that slides sideways on stack changes: being pushed calls goNext and being popped calls
 * goPrevious on annimateControl.
 */
package com.solrevik.app.layoutscreenmanager;

import com.solrevik.app.annimationmanager.IHorizontalAnnimateControl;

/**
 * 有动画切换的LayoutScreen
 * 
 */
public abstract class AnnimationSwitchLayoutScreen extends LayoutScreen {

	/**
	 * While this is null, push and pop happen with no animation.
	 */
	protected IHorizontalAnnimateControl annimateControl; // 页面切换动画控制器

	public AnnimationSwitchLayoutScreen(String id, SolreVikBaseActivity context, int resid) {
		super(id, context, resid);

	}

	@Override
	/** 当某个页面页面push时调用 */
	public void layoutWillPush(LayoutScreen formerLayoutScreen) {
		if (annimateControl != null)
			annimateControl.goNext();
	}

	@Override
	/** 当某个页面页面pop时调用 */
	public void layoutWillPop(LayoutScreen nextLayoutScreen) {
		if (annimateControl != null)
			annimateControl.goPrevious();
	}

}
