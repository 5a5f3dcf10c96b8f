// Stand-in for Google Mobile Ads' rewarded ad: a load completes on the main thread; show opens the
// ad, grants one reward and closes it, logging each step and reporting it to the callback.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private static final String TAG = "RewardedAd";
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i(TAG, "loaded '" + adUnitId + "'");
                callback.onRewardedAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        Log.i(TAG, "shown '" + adUnitId + "'");
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
        });
        Log.i(TAG, "reward granted, closed '" + adUnitId + "'");
        callback.onRewardedAdClosed();
    }
}
