/*
 * Shows the end page: a tap on its image pops back through the activity's screen stack when input
 * is allowed, and the endpage.amr recording plays through the shared MusicManager half a second
 * after the handlers are wired.
 */
package com.solrevik.ui.layout;

import android.view.View;
import android.widget.ImageView;

import com.solrevik.GlobalConfig;
import com.solrevik.R;
import com.solrevik.app.layoutscreenmanager.LayoutScreen;
import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;
import com.solrevik.mediacontroller.musiccontroller.MusicManager;

public class BottomLayoutScreen extends LayoutScreen {

	private ImageView readagainImagview;
	
	public BottomLayoutScreen(String LayoutScreenID,SolreVikBaseActivity context){
		super(LayoutScreenID,context,R.layout.endpage);
	}
	
	protected void initLayoutScreen(){
		super.initLayoutScreen();
		readagainImagview = (ImageView)selfLayout.findViewById(R.id.see_imageview);
	}
	
	public void assembleUIHandler(){
		readagainImagview.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Taps are ignored while isContextEnabled returns false; otherwise 14 is passed to
				// popLayoutScreen.
				if(context.isContextEnabled())
					context.popLayoutScreen(14);
			}
		});
		
		// Posted on the activity's handler, so playback starts 500 ms after assembleUIHandler
		// returns instead of during setup.
		context.myMessageHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MusicManager.getInstance().forcedPlayRecordAudio(context, GlobalConfig.musicPath+"endpage.amr", null);
			}
		}, 500);
	}
	
	public int acquireAllContentData(){return 0;}
	public void updateContentDataUI() {}
}
