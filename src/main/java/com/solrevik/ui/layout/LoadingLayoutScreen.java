/*
 * Shows the functiondescription layout as an intro. On assembly it fades in the hint image, and
 * one second after that fade ends it reveals four corner images, each running the shared corner
 * animation. The loading.amr recording plays 500 ms after assembly. A tap on LinearLayout01 pushes
 * the main interface screen; a tap on the first corner image, when input is allowed, pushes the
 * home screen. assembleUIHandler relies on the views found in initLayoutScreen.
 */
package com.solrevik.ui.layout;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrevik.GlobalConfig;
import com.solrevik.R;
import com.solrevik.app.layoutscreenmanager.LayoutScreen;
import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;
import com.solrevik.mediacontroller.musiccontroller.MusicManager;

import java.util.UUID;

public class LoadingLayoutScreen extends LayoutScreen{

	private ImageView loadingImageView;
	private LinearLayout loadingLinearLayout;
	private ImageView alphaImageView1;
	private ImageView alphaImageView2;
	private ImageView alphaImageView3;
	private ImageView alphaImageView4;
	private boolean hasReached = false;
	public LoadingLayoutScreen(String LayoutScreenID,SolreVikBaseActivity context){
		super(LayoutScreenID,context,R.layout.functiondescription);
	}
	
	protected void initLayoutScreen(){
		super.initLayoutScreen();
		loadingImageView = (ImageView) selfLayout.findViewById(R.id.hint_imageview);
		alphaImageView1 = (ImageView) selfLayout.findViewById(R.id.backmainmenu_imageview);
		alphaImageView2 = (ImageView) selfLayout.findViewById(R.id.voiceswitch_imageview);
		alphaImageView3 = (ImageView) selfLayout.findViewById(R.id.returnsonapage_imageview);
		alphaImageView4 = (ImageView) selfLayout.findViewById(R.id.intothenextpage_imageview);
		loadingLinearLayout = (LinearLayout) selfLayout.findViewById(R.id.LinearLayout01);
		// Unlike the first corner image, this tap pushes a new MainInterfaceLayouScreen without
		// checking isContextEnabled.
		loadingLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MainInterfaceLayouScreen mainInterfaceLayouScreen = new MainInterfaceLayouScreen(UUID.randomUUID().toString(), context);	
				context.pushLayoutScreenAndPush(mainInterfaceLayouScreen);
			}
		});
		hasReached = false;
	}
	
	public void assembleUIHandler() {
		animationloading = AnimationUtils.loadAnimation(context, R.anim.alpha);
		// setFillAfter keeps the fade's final state applied after it ends instead of reverting it.
		animationloading.setFillAfter(true);
		animationloading.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// This runs one second after the fade ends. animationcorner is read at run time,
				// by which point the rest of assembleUIHandler has already assigned it.
				context.myMessageHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The views are made visible before their animations start; all four share
						// one Animation object.
						alphaImageView1.setVisibility(View.VISIBLE);
						alphaImageView2.setVisibility(View.VISIBLE);
						alphaImageView3.setVisibility(View.VISIBLE);
						alphaImageView4.setVisibility(View.VISIBLE);
						alphaImageView1.startAnimation(animationcorner);
						alphaImageView2.startAnimation(animationcorner);
						alphaImageView3.startAnimation(animationcorner);
						alphaImageView4.startAnimation(animationcorner);
					}
				}, 1000);
			}
		});
		loadingImageView.startAnimation(animationloading);
		
		animationcorner = AnimationUtils.loadAnimation(context, R.anim.alphacorner);
		// Same fill-after rule as the fade, so the corner images keep their final state.
		animationcorner.setFillAfter(true);
		animationcorner.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {}
		});
		
		alphaImageView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored until isContextEnabled returns true.
				if (context.isContextEnabled())
					enterHomeLayoutScreen();
			}
		});
		alphaImageView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.isContextEnabled();
			}
		});
		alphaImageView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.isContextEnabled();
			}
		});
		alphaImageView4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.isContextEnabled();
			}
		});
		
		// Posted 500 ms later, so the recording starts after setup, independent of the animation
		// timing.
		context.myMessageHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MusicManager.getInstance().forcedPlayRecordAudio(context, GlobalConfig.musicPath+"loading.amr", null);
			}
		}, 500);
		
	}
	
	private Animation animationloading;
	private Animation animationcorner;

	private void enterHomeLayoutScreen(){
		HomeLayoutScreen homeLayoutScreen = new HomeLayoutScreen(
				UUID.randomUUID().toString(), context);
		context.pushLayoutScreenAndPush(homeLayoutScreen);
	}

	public int acquireAllContentData() {return 0;}
	public void updateContentDataUI() {}
	
}
