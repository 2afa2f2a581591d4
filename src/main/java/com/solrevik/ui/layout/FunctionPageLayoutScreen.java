/*
 * Shows a control panel of four buttons over the activity's screen stack. Next pushes a fresh page
 * screen, previous and home each pop one screen, and the audio button switches the shared
 * MusicManager on or off. The mute icon is read from MusicManager when the layout is built and
 * rewritten on each toggle: tu29 marks sound on and tu36 marks sound off. assembleUIHandler needs
 * initLayoutScreen to have run first, because it uses the views found there.
 */
package com.solrevik.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrevik.R;
import com.solrevik.app.layoutscreenmanager.LayoutScreen;
import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;
import com.solrevik.mediacontroller.musiccontroller.MusicManager;

import java.util.UUID;

public class FunctionPageLayoutScreen extends LayoutScreen{

	private LinearLayout nextPage;
	private LinearLayout previousPage;
	private LinearLayout turnoffAudio;
	private LinearLayout backToHome;
	private ImageView turnoffAudioIv;
	
	public FunctionPageLayoutScreen(String LayoutScreenID,SolreVikBaseActivity context){
		super(LayoutScreenID,context,R.layout.functionpage);
	}
	
	protected void initLayoutScreen(){
		super.initLayoutScreen();
		
		nextPage = (LinearLayout)selfLayout.findViewById(R.id.nextpage_linearlayout);
		previousPage = (LinearLayout)selfLayout.findViewById(R.id.uppage_linearlayout);
		turnoffAudio = (LinearLayout)selfLayout.findViewById(R.id.noisecontrol_linearlayout);
		backToHome = (LinearLayout)selfLayout.findViewById(R.id.backmainmenu_linearlayout);
		turnoffAudioIv = (ImageView) selfLayout.findViewById(R.id.turnoffaudio_imageview);
		
		// The icon is synced from MusicManager's current state, since that singleton's state
		// outlives any one screen.
		if(MusicManager.getInstance().isEnable())
			turnoffAudioIv.setImageResource(R.drawable.tu29);
		else
			turnoffAudioIv.setImageResource(R.drawable.tu36);
	}
	
	public void assembleUIHandler(){
		// 下一页事件
		View.OnClickListener nextpage = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(context.isContextEnabled()){
					// Each push builds a new PageLayoutScreen with a random UUID as its ID and 1
					// as its third argument.
					LayoutScreen layoutScreen = new PageLayoutScreen(UUID.randomUUID().toString(), context, 1);
					context.pushLayoutScreenAndPush(layoutScreen);
				}
			}
		};
		nextPage.setOnClickListener(nextpage);
	
		//返回上一页事件
		View.OnClickListener previouspage = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(context.isContextEnabled())
					context.popLayoutScreen();
			}
		};
		previousPage.setOnClickListener(previouspage);
		
		//静音控制
		View.OnClickListener turnoffaudio = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!context.isContextEnabled())
					return;
				// With sound on, turnoff() runs and tu36 is shown; with sound off, open() runs and
				// tu29 is shown.
				if(MusicManager.getInstance().isEnable()){
					MusicManager.getInstance().turnoff();
					turnoffAudioIv.setImageResource(R.drawable.tu36);
				}else{
					MusicManager.getInstance().open();
					turnoffAudioIv.setImageResource(R.drawable.tu29);
				}
			}
		};
		turnoffAudio.setOnClickListener(turnoffaudio);

		View.OnClickListener backtohome = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pops one screen like previousPage does, but without the isContextEnabled check.
				context.popLayoutScreen();
			}
		};
		backToHome.setOnClickListener(backtohome);
	}
	
	public int acquireAllContentData(){return 0;}
	public void updateContentDataUI() {}
}
