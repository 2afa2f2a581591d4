/*
 * Shows the mode choice screen with a manual image and an automatic image, switched horizontally
 * through its parent. A touch down marks one choice as selected, stores it in the shared audio
 * mode and draws it pressed. The release redraws it unpressed and, one second later, plays
 * switchpage.amr and pushes a PageLayoutScreen built with 1. Each build resets the stored mode to
 * 0 and the selection to none.
 */
package com.solrevik.ui.layout;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.solrevik.GlobalConfig;
import com.solrevik.R;
import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;
import com.solrevik.mediacontroller.musiccontroller.MusicManager;

import java.util.UUID;

public class MainInterfaceLayouScreen extends HorizontalAnnimationLayoutScreen{

	private ImageView manualimgv;
	private ImageView autoimgv;
	
	public MainInterfaceLayouScreen(String LayoutScreenID,SolreVikBaseActivity context){
		super(LayoutScreenID,context,R.layout.maininterface);
	}
	
	/**
	 * -1 means nothing chosen, 0 means manual and 1 means auto; the value only changes on a touch
	 * down.
	 */
	private int selected = -1;  //0 manual选择状态 1 auto选择状态	
	protected void initLayoutScreen(){
		super.initLayoutScreen();
		manualimgv = (ImageView)selfLayout.findViewById(R.id.mauanl_imageview);
		autoimgv = (ImageView)selfLayout.findViewById(R.id.automatically_imageview);
		
		// Each build resets the static mode to manual and the selection to none, so a return visit
		// starts with both images idle.
		saveAudioModeSelected(0);
		selected = -1 ;
		updateButton(false);
	}

	/**
	 * Draws both images from selected. -1 shows both idle; 0 shows manual as pressed or up,
	 * following isPressed, with auto idle; any other value does the same for auto, with manual
	 * idle. Example: selected 1 and isPressed false shows automaticallyup and mauanl.
	 */
	private void updateButton(boolean isPressed){
		if(selected == -1){
			autoimgv.setImageResource(R.drawable.automatically);
			manualimgv.setImageResource(R.drawable.mauanl);
		}
		else if(selected == 0 ){
			if(isPressed)
				manualimgv.setImageResource(R.drawable.mauanlpressed);
			else
				manualimgv.setImageResource(R.drawable.manaulup);
			
			autoimgv.setImageResource(R.drawable.automatically);
		} else {
			if(isPressed)
				autoimgv.setImageResource(R.drawable.automaticallypressed);
			else
				autoimgv.setImageResource(R.drawable.automaticallyup);
			manualimgv.setImageResource(R.drawable.mauanl);
		}
	}
	
	private void enterTheFirstPage(){
		MusicManager.getInstance().forcedPlayRecordAudio(context, GlobalConfig.musicPath+"switchpage.amr", null);
		PageLayoutScreen page = new PageLayoutScreen(UUID.randomUUID().toString(), context, 1);
		context.pushLayoutScreenAndPush(page);		
	}
	
	@Override
	public void assembleUIHandler() {
		manualimgv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean ret = false;
				final int action = event.getAction();
		        if (action == MotionEvent.ACTION_DOWN) {
		        	// Consuming the down event lets this view receive the rest of the gesture,
		        	// including ACTION_UP; every other action returns false.
		        	ret = true;
		        	// A down on the image already selected changes nothing here; the release still
		        	// redraws and posts.
		        	if (selected != 0 ){
		        		selected = 0;
		        		saveAudioModeSelected(selected);
		        		updateButton(true);
		        	}
		        } else if (action == MotionEvent.ACTION_UP) {
		        	// The release saves the same mode again and redraws unpressed, whether or not
		        	// the down changed it.
		        	saveAudioModeSelected(selected);
		        	updateButton(false);
		        	
		        	// Page 1 opens one second after release. The push carries this screen's layout as
		        	// token, so once page 1 covers it a second release within that second is dropped.
		        	context.myMessageHandler.postAtTime(new Runnable() {
						@Override
						public void run() {
							enterTheFirstPage();			
						}
					}, selfLayout, SystemClock.uptimeMillis() + 1000);
		        }
				return ret;
			}
		});
		// Mirrors the manual listener, with selected set to 1.
		autoimgv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean ret = false;
				final int action = event.getAction();
		        if (action == MotionEvent.ACTION_DOWN) {
		        	ret = true;
		        	if (selected != 1){
		        		//设置为自动模式
		        		selected = 1;
		        		saveAudioModeSelected(selected);
		        		updateButton(true);
		        	}
		        } else if (action == MotionEvent.ACTION_UP) {
		        	saveAudioModeSelected(selected);
		        	updateButton(false);
		        	
		        	context.myMessageHandler.postAtTime(new Runnable() {
						@Override
						public void run() {
							enterTheFirstPage();				
						}
					}, selfLayout, SystemClock.uptimeMillis() + 1000);
		        	
		        }
				return ret;
			}
		});
	}

}
