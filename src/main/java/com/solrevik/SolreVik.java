/*
 * Launch activity: on creation it runs the global setup first, so image loading and the app folder
 * are ready, then pushes a loading screen with a random id.
 */
package com.solrevik;

import android.os.Bundle;

import com.solrevik.app.layoutscreenmanager.SolreVikBaseActivity;
import com.solrevik.ui.layout.LoadingLayoutScreen;

import java.util.UUID;

public class SolreVik extends SolreVikBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        GlobalConfig.Initialize(this);
        
        // Loading页面
        LoadingLayoutScreen layoutscreen = new LoadingLayoutScreen(UUID.randomUUID().toString(), this);
        pushLayoutScreenAndPush(layoutscreen);
    }
}
