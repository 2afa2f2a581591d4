package com.solrevik.app.layoutscreenmanager;

/**
 * 说明：监听器,监听页面的变化
 */

public interface OnLayoutScreenChangedListener {
	/**
	 * Callbacks for screen stack changes. SolreVikBaseActivity forwards each one to the screen
	 * passed as current and skips null.
	 */
	void layoutScreenWillPush(LayoutScreen formerLayoutScreen,
			LayoutScreen currentLayoutScreen);

	void layoutScreenDidPush(LayoutScreen formerLayoutScreen,
			LayoutScreen currentLayoutScreen);

	void showLayoutScreen(LayoutScreen currentLayoutScreen);

	void layoutScreenWillPop(LayoutScreen formerLayoutScreen,
			LayoutScreen currentLayoutScreen);

	void layoutScreenDidPop(LayoutScreen formerLayoutScreen,
			LayoutScreen currentLayoutScreen);

	void layoutScreenUnderBottom(LayoutScreen lastBottomLayoutScreen);
}
