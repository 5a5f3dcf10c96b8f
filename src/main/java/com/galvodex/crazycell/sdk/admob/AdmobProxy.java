/*
 * Wraps the Mobile Ads SDK for one interstitial and one rewarded ad, held by a lazily created
 * singleton. initialize sets the global request configuration and stores the Activity that later
 * ad objects are built with, so it has to run before init_interstitialAd or init_rewarededAd. Each
 * of those must in turn run before its matching present method. After an ad is closed, each kind
 * loads its next one, so a later present call normally finds a fresh ad ready.
 */
package com.galvodex.crazycell.sdk.admob;

import android.app.Activity;
import android.util.Log;

import com.galvodex.crazycell.config.GameConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobProxy {

    private static final String TAG = "AdmobProxy";

    private InterstitialAd mInterstitialAd;
    private Activity context;
    private RewardedAd rewardedAd;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads, so at most one instance is created.
     */
    private static volatile AdmobProxy instance = null;
    public static AdmobProxy getInstance() {
        if(instance == null) {
            synchronized (AdmobProxy.class) {
                if(instance == null) {
                    instance = new AdmobProxy();
                }
            }
        }
        return instance;
    }

    public void initialize(Activity context) {
        // Tag requests for users under the age of consent and limit ad content to rating G
        RequestConfiguration requestConfiguration
                = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .build();
        // Set before MobileAds.initialize, this configuration applies to every request built
        // afterwards, including those from build_adRequest.
        MobileAds.setRequestConfiguration(requestConfiguration);


        this.context = context;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "MobileAds.initialize onInitializationComplete " + initializationStatus.toString());
            }
        });

    }
    /*---------- interstitial  ----------*/
    public void init_interstitialAd(){
        // The unit id stays empty unless the game config marks a development build, in which case
        // a fixed id is used; GameConfig.init must have run first, since getInstance would
        // otherwise return null here.
        String admobAdUnitID = "";
        if(GameConfig.getInstance().isDevelopment()){
            admobAdUnitID = "ca-app-pub-3940256099942544/1033173712";
        }

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(admobAdUnitID);
        mInterstitialAd.loadAd(build_adRequest());

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(build_adRequest());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });

    }

    public void present_interstitialAd(){
        // isLoaded is false while a request is still in flight or after a failed load, in which
        // case nothing is shown and the call only logs.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
    /*---------- rewarded  ----------*/
    public void init_rewarededAd(){

        String admobAdUnitID = "";
        if(GameConfig.getInstance().isDevelopment()){
            admobAdUnitID = "ca-app-pub-3940256099942544/5224354917";
        }
        // Each call replaces the field with a new RewardedAd bound to the Activity stored by
        // initialize; the load callback ignores both outcomes, so readiness is learned only
        // through isLoaded.
        rewardedAd = new RewardedAd(context, admobAdUnitID);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
            }
        };
        rewardedAd.loadAd(build_adRequest(), adLoadCallback);
    }

    public void present_rewardedAd(){

        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {

                }
                @Override
                public void onRewardedAdClosed() {
                    // A rewarded ad shows once, so the next one is loaded.
                    init_rewarededAd();
                }
                @Override
                public void onUserEarnedReward(RewardItem reward) {

                }
                @Override
                public void onRewardedAdFailedToShow(int errorCode) {

                }
            };
            rewardedAd.show(context, adCallback);
        }
        else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    /**
     * Every request uses default builder settings; the age and content-rating limits come from the
     * global configuration set in initialize.
     */
    private AdRequest build_adRequest(){
        return new AdRequest.Builder().build();

    }
}
