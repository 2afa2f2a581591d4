/*
 * Base for screens that switch with a horizontal animation. Its constructor installs a
 * HorizontalAnnimationManager as annimateControl, and before each push or pop it hands that
 * manager the root layouts of the outgoing and incoming screens. The audio mode choice is kept in
 * a static field, so all instances share one value. The UI and data hooks are left empty here.
 */
package com.solrevik.ui.layout;

import com.solrevik.app.layoutscreenmanager.AnnimationSwitchLayoutScreen;
import com.solrevik.app.layoutscreenmanager.LayoutScreen;
import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;
import com.solrevik.mediacontroller.annimationcontroller.HorizontalAnnimationManager;

/**
 * @desc 水平动画过度效果 
 * 
 * */
public class HorizontalAnnimationLayoutScreen extends AnnimationSwitchLayoutScreen {

	/**
	 * Because this is static, a mode saved by any screen is what getAudioModeSelected returns on
	 * every other screen; it starts at 0.
	 */
	private static int audiomode = 0 ;
	public HorizontalAnnimationLayoutScreen(String layoutScreenID,
			SolreVikBaseActivity context,int layoutResourceID) {
		super(layoutScreenID, context, layoutResourceID);
		annimateControl = new HorizontalAnnimationManager(null, null, HorizontalAnnimationManager.DEFAULTINTERVALTIME);
		
	}
	
	/**
	 * 覆盖父类的layoutWillPush 和layoutWillPop
	 * 
	 * */
	@Override
	public void layoutWillPush(LayoutScreen formerLayoutScreen) {
		// On push, this screen becomes the next view and the former screen the previous one; a
		// null former screen sets previous to null. Both are set before the superclass hook runs.
		if(null != annimateControl){
			((HorizontalAnnimationManager)annimateControl).setViewNext(getSelfLayout());
			if(null != formerLayoutScreen)
				((HorizontalAnnimationManager)annimateControl).setViewPrevious(formerLayoutScreen.getSelfLayout());
			else
				((HorizontalAnnimationManager)annimateControl).setViewPrevious(null);
		}
		super.layoutWillPush(formerLayoutScreen);
	}
	
	@Override
	public void layoutWillPop(LayoutScreen nextLayoutScreen) {
		// Pop mirrors push: this screen becomes the previous view and the screen being revealed
		// becomes the next one.
		if(null != annimateControl){
			((HorizontalAnnimationManager)annimateControl).setViewPrevious(getSelfLayout());
			if(null != nextLayoutScreen)
				((HorizontalAnnimationManager)annimateControl).setViewNext(nextLayoutScreen.getSelfLayout());
			else
				((HorizontalAnnimationManager)annimateControl).setViewNext(null);
		}
		super.layoutWillPop(nextLayoutScreen);
	}
	
	/**
	 * 保存选择到的是那一种模式   自动先  还是手动先
	 * */
	public void saveAudioModeSelected(int mode){ 
		audiomode = mode  ;
	}
	
	/**
	 * 
	 * 返回选中的是哪一种模式 mode  0 手动先  1自动先
	 * */
	public int getAudioModeSelected(){ 
		return audiomode ; 
	}
	
	@Override
	public void assembleUIHandler() {}
	
	@Override
	public int acquireAllContentData() {return 0;}
	
	@Override
	public void updateContentDataUI() {}
	

}
