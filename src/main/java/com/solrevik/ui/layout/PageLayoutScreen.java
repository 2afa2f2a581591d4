/*
 * Shows one numbered picture page and moves through the page sequence. initLayoutScreen sets the
 * background and schedules either playSound or a plain advance on the activity's handler.
 * assembleUIHandler wires the buttons and horizontal swipes to enterNextPage and
 * enterPreviousPage. A forward move pushes a new instance with index plus one, or a
 * BottomLayoutScreen after the last page, and a backward move pops this screen. Manual navigation
 * acts only when getAudioModeSelected returns 0; in other modes the end of the page audio drives
 * the advance.
 */
package com.solrevik.ui.layout;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrevik.CommonConstant;
import com.solrevik.GlobalConfig;
import com.solrevik.R;
import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;
import com.solrevik.mediacontroller.musiccontroller.MusicManager;

import java.util.UUID;

/**
 * One content page. index is 1-based and picks the background from CommonConstant.picResids. With
 * music off the page advances on its own 4000 ms after it is built; with music on, playSound
 * decides when it moves on. Its delayed runnables carry its layout as token, so the activity drops
 * them once the page is covered or popped.
 */
public class PageLayoutScreen extends HorizontalAnnimationLayoutScreen{
	
	/**
	 * The page number is 1-based and index-1 picks the background, so index must run from 1 to the
	 * length of CommonConstant.picResids.
	 */
	private int index=0;
	private ImageView nextPage=null;
	private ImageView previousPage=null;
	private ImageView turnoffAudio=null;
	private ImageView backToHome=null;
	
	private LinearLayout touchLy = null;
	/**
	 * Touch start and end points are kept across calls so that the ACTION_UP event can be compared
	 * with the ACTION_DOWN before it.
	 */
	float x1;
	float x2;
	float y1;
	float y2;
	
	public PageLayoutScreen(String controllerId,SolreVikBaseActivity context,int index) {
		super(controllerId,context,R.layout.perusalofcontent);
		this.index=index;
	}
	@Override
	protected void initLayoutScreen()
	{
		super.initLayoutScreen();
		nextPage = (ImageView)selfLayout.findViewById(R.id.nextpage_imageview);
		previousPage = (ImageView)selfLayout.findViewById(R.id.previouspage_imageview);
		turnoffAudio = (ImageView)selfLayout.findViewById(R.id.turnoffaudio_imageview);
		backToHome = (ImageView)selfLayout.findViewById(R.id.backtohome_imageview);
		
		// Page 1 uses element 0 and page 14 uses element 13.
		selfLayout.setBackgroundResource(CommonConstant.picResids[index-1]);
		touchLy=(LinearLayout)selfLayout.findViewById(R.id.LinearLayout01);
		
		// The icon shows the current audio state: tu22 while music is enabled and tu17 while it is
		// off, matching the toggle handler below.
		if(MusicManager.getInstance().isEnable() == true)
		{
			// Playback starts one second after the page is built and is tagged with selfLayout, so
			// it is not run if the page is covered within that second.
			context.myMessageHandler.postAtTime(new Runnable()
			{
				public void run()
				{
					playSound();
				}
			}, selfLayout, SystemClock.uptimeMillis() + 1000);
			turnoffAudio.setImageResource(R.drawable.tu22);
		}
		else
		{
			turnoffAudio.setImageResource(R.drawable.tu17);
			context.myMessageHandler.postAtTime(new Runnable()
			{
				public void run()
				{
					enterNextPage();
				}
			}, selfLayout, SystemClock.uptimeMillis() + 4000);
		}
		
	}
	private void playSound()
	{
		// Mode 0 plays the page audio with no completion listener, so the page stays until the
		// user moves on; other modes advance once the audio ends.
		if(this.getAudioModeSelected()==0)
		{
			MusicManager.getInstance().forcedPlayRecordAudio(context,MusicManager.getInstance().getPageMusicFilePath(index), null);
		}
		else
		{
			MusicManager.getInstance().forcedPlayRecordAudio(context,MusicManager.getInstance().getPageMusicFilePath(index), new MediaPlayer.OnCompletionListener(){
	 			@Override
	  			public void onCompletion(final MediaPlayer mp) {
	 				// The finished track is cleared from MusicManager before the advance is posted
	 				// one second later under the page's token.
	 				MusicManager.getInstance().setCurFile(null);
	 				MusicManager.getInstance().setCurListener(null);
	 				context.myMessageHandler.postAtTime(new Runnable()
	 				{
	 					public void run() {
	 						mp.setOnCompletionListener(null);
	    					enterNextPage();
	    				}
	    			}, selfLayout, SystemClock.uptimeMillis() + 1000);
	    		}
    		});
		}
	}
	private void enterNextPage()
	{
		// The page audio is started again here, then the next screen is pushed, and the
		// switch-page sound is started last.
		MusicManager.getInstance().forcedPlayRecordAudio(context,MusicManager.getInstance().getPageMusicFilePath(index), null);
		// Pages 1 to 13 push the following page. Page 14 gives 13, fails the test and leads to
		// BottomLayoutScreen, with the page audio stopped first.
		if(index-1<13)
		{
			PageLayoutScreen pageLayoutScreen=new PageLayoutScreen(UUID.randomUUID().toString(),context,index+1);
			context.pushLayoutScreenAndPush(pageLayoutScreen);
		}
		else
		{
			MusicManager.getInstance().stopPlayRecordAudio();
			BottomLayoutScreen bottomLayoutScreen=new BottomLayoutScreen(UUID.randomUUID().toString(),context);
			context.pushLayoutScreenAndPush(bottomLayoutScreen);
		}
		MusicManager.getInstance().forcedPlayRecordAudio(context,GlobalConfig.musicPath+"switchpage.amr", null);
	}
	private void enterPreviousPage()
	{
		// Any valid 1-based index passes, and leaving page 1 also stops the page audio.
		if(index>0)
		{
			context.popLayoutScreen();
			if(index==1)
			{
				MusicManager.getInstance().stopPlayRecordAudio();
			}
		}
		MusicManager.getInstance().forcedPlayRecordAudio(context,GlobalConfig.musicPath+"switchpage.amr", null);
	}
	
	@Override
	public void assembleUIHandler() {
		nextPage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				if(context.isContextEnabled()==true)
				{
					// Button and swipe navigation are ignored unless the audio mode is 0.
					if(getAudioModeSelected()==0)
					{
						enterNextPage();
					}
				}
			}
		});
		previousPage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				if(context.isContextEnabled()==true)
				{
					if(getAudioModeSelected()==0)
					{
						enterPreviousPage();
					}
				}
			}
		});
		turnoffAudio.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				if(context.isContextEnabled()==true)
				{
					// Turning audio off schedules the same 4000 ms advance as a page built with
					// music off. Turning it on replays this page's audio through playSound. Either
					// way an advance left from an earlier toggle is dropped first.
					context.myMessageHandler.removeCallbacksAndMessages(selfLayout);
					if(MusicManager.getInstance().isEnable() == true)
					{
						MusicManager.getInstance().turnoff();
						context.myMessageHandler.postAtTime(new Runnable()
						{
							public void run()
							{
								enterNextPage();
							}
						}, selfLayout, SystemClock.uptimeMillis() + 4000);
						turnoffAudio.setImageResource(R.drawable.tu17);
					}
					else
					{
						MusicManager.getInstance().open();
						playSound();
						turnoffAudio.setImageResource(R.drawable.tu22);
					}
				}
			}
		});
		backToHome.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				if(context.isContextEnabled()==true)
				{
					MusicManager.getInstance().stopPlayRecordAudio();
					context.popLayoutScreen(index);
				}
			}
		});
		
		touchLy.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=false;
				int action=event.getAction();
				// Returning true for ACTION_DOWN lets the layout keep receiving the gesture, so
				// the matching ACTION_UP arrives here.
				if(action==MotionEvent.ACTION_DOWN){
					x1=event.getX();
					y1=event.getY();
					result=true;
				}
				else if(action==MotionEvent.ACTION_UP){
					x2=event.getX();
					y2=event.getY();
					// Horizontal movement is tested before vertical, so a diagonal drag past both
					// thresholds counts as a left or right swipe. With fingerSpace F, a drag from
					// x 300 to x 100 gives 200 and goes to the next page whenever 200 exceeds F.
					if (x1 - x2 > GlobalConfig.fingerSpace) //left
					{  
				        Log.i("Fling left", "Fling left Happened!");
				        if(getAudioModeSelected()==0)
						{
				        	enterNextPage();
						}
				        return false;
				     } else if (x1 - x2 < 0 - GlobalConfig.fingerSpace)//right
				     {
				       Log.i("Fling right", "Fling right Happened!");
				       if(getAudioModeSelected()==0)
						{
				    	   enterPreviousPage();
						}
				       return false;
				     }
				     else if (y1 - y2 > GlobalConfig.fingerSpace)//up
				     {  
				       // Vertical swipes are only logged and change no page.
				       Log.i("Fling up", "Fling up Happened!");
				       return false;
				     }
				     else if (y1 - y2 < 0 - GlobalConfig.fingerSpace)//down
				     {  
				       Log.i("Fling down", "Fling down Happened!");
				       return false;
				     }
				}
				// Moves and drags shorter than fingerSpace end here; the result is true only for
				// ACTION_DOWN.
				return result;
			}});
		
	}
	
	@Override
	public  void updateContentDataUI()
	{}

	@Override
	public  int acquireAllContentData()
	{
		return 0;
	}

}
