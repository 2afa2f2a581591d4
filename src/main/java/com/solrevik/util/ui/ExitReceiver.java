/*
 * Broadcast receiver that closes the whole app: whatever intent it is registered for, onReceive
 * calls exitApp on the activity given to its constructor.
 */
package com.solrevik.util.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;

public class ExitReceiver  extends BroadcastReceiver
{
	private SolreVikBaseActivity activity;

	public ExitReceiver(SolreVikBaseActivity activity)
	{
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent)
	{
		System.out.println("Enter ExitReceiver onReceive.");
		activity.exitApp();
	}
}
