/*
 * Hosts a UnityPlayer as the whole content view: onCreate builds it from this activity and gives
 * it focus, and onResume, onPause and onDestroy each forward to the player's resume, pause and
 * quit after or before the activity's own step.
 */
package com.galvodex.crazycell.android;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: it shows the engine's player view and passes the lifecycle on to it.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later callbacks use this field without a null check, so it has to be set here, before
        // any of them can run.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.quit();
        super.onDestroy();
    }
}
