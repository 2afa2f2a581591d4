/*
 * Shows the home layout with one start image. When the activity allows input, a tap builds a
 * FunctionPageLayoutScreen under a random UUID ID and pushes it onto the activity's screen stack.
 */
package com.solrevik.ui.layout;

import android.view.View;
import android.widget.ImageView;

import com.solrevik.R;
import com.solrevik.app.layoutscreenmanager.LayoutScreen;
import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;

import java.util.UUID;

public class HomeLayoutScreen extends LayoutScreen {

	private ImageView startImagview ;
	
	public HomeLayoutScreen(String LayoutScreenID,SolreVikBaseActivity context){
		super(LayoutScreenID, context, R.layout.home);
	}
	
	@Override
	protected void initLayoutScreen(){
		super.initLayoutScreen();
		startImagview = (ImageView)selfLayout.findViewById(R.id.start_imageview);
	}
	
	public void assembleUIHandler(){
		startImagview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps made while isContextEnabled is false are dropped, so no screen is built.
				if(context.isContextEnabled()){
					FunctionPageLayoutScreen functionPageLayoutScreen = new FunctionPageLayoutScreen(UUID.randomUUID().toString(), context);	
					context.pushLayoutScreenAndPush(functionPageLayoutScreen);				
				}
			}
		});
	}

	public int acquireAllContentData() {
		return 0;
	}

	public void updateContentDataUI() {}
}
