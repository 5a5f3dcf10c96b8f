/*
 * Bridges Mobile Ads rewarded ads into the WindAds mediation layer as a rewarded-video adapter.
 * The mediation layer first hands over its connector, then calls initializeSdk, which copies the
 * user's consent and age status into the consent library and starts the Mobile Ads SDK. loadAd,
 * isReady and presentRewardVideoAd then work on one RewardedAd per placement id, kept in a map.
 * Load, play and close outcomes go back through the connector, and ad calls are posted to the UI
 * thread whenever WindAds holds an Activity.
 */
package com.sigmob.Admob;

import android.app.Activity;
import android.content.Context;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sigmob.sdk.base.common.Constants;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindAgeRestictedUserStatus;
import com.sigmob.windad.WindConsentStatus;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindVideoAdAdapter;
import com.sigmob.windad.rewardedVideo.WindVideoAdConnector;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class GoogleAdmobRewardVideoAdapter extends WindVideoAdAdapter {

    /**
     * Set only at the end of initializeSdk and read by isInit.
     */
    private boolean isAdapterInitSuccess = false;
    private Context mContext;
    /**
     * Keyed by the WindAds placement id, not the Mobile Ads unit id; loadAd adds an entry and
     * closing its ad removes it.
     */
    private HashMap<String, RewardedAd> placementIdRewardAdMap;
    private WindVideoAdConnector mWindVideoAdConnector;
    private WindVideoAdAdapter adAdapter;
    /**
     * Shared by all placements: reset when a show starts, set when the reward is earned, and read
     * when the ad closes.
     */
    private boolean mIsComplete ;


    @Override
    public void initWithWADRewardVideoAdConnector(WindVideoAdConnector windVideoAdConnector) {
        mWindVideoAdConnector = windVideoAdConnector;
        // Every connector callback receives this object as its adapter argument.
        adAdapter = this;
    }

    @Override
    public void initializeSdk(Context context, String appid, String applicationid) {
        mContext = context;
        placementIdRewardAdMap = new HashMap<String, RewardedAd>();

        String admobAppId = appid;

        // Any exception while setting consent is only logged, so the SDK is still initialized and
        // the adapter still marked as initialized.
        try {
            ConsentInformation consentInformation = ConsentInformation.getInstance(context);

            if (Constants.IS_MOCK) {
                //测试ID
                admobAppId = "ca-app-pub-3940256099942544~3347511713";
            }

            // DENIED gives non-personalized ads, ACCEPT gives personalized ads, and any other
            // status gives UNKNOWN.
            if (WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.DENIED) {
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
            } else if (WindConsentStatus.ACCEPT == WindAds.sharedAds().getUserGDPRConsentStatus()) {
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
            } else {
                consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
            }

            // Only the explicit YES status tags the user as under the age of consent; every other
            // value clears the tag.
            if (WindAds.sharedAds().getAgeRestrictedStatus() == WindAgeRestictedUserStatus.WindAgeRestrictedStatusYES) {
                consentInformation.setTagForUnderAgeOfConsent(true);
            } else {
                consentInformation.setTagForUnderAgeOfConsent(false);
            }
        } catch (Throwable throwable) {
            SigmobLog.e("ConsentInformation setting", throwable);
        }

        // In mock mode the appid passed in has already been replaced by a fixed id before this
        // call.
        MobileAds.initialize(mContext, admobAppId);
        isAdapterInitSuccess = true;
    }

    @Override
    public void loadAd(WindAdRequest windAdRequest, ADStrategy adStrategy) throws IllegalArgumentException {

        String admobPlacementId="";
        // A cached RewardedAd is reused, so the unit id from adStrategy is read only on the first
        // load of a placement, or again after close has removed its entry.
        RewardedAd rewardedAd = placementIdRewardAdMap.get(windAdRequest.getPlacementId());

        if (rewardedAd == null) {
            if (Constants.IS_MOCK) {
                admobPlacementId = "ca-app-pub-3940256099942544/5224354917";//测试
            } else {
                admobPlacementId = adStrategy.getPlacement_id();
            }

            rewardedAd = new RewardedAd(mContext, admobPlacementId);
            placementIdRewardAdMap.put(windAdRequest.getPlacementId(), rewardedAd);

        }

        final RewardedAd finalRewardedAd = rewardedAd;
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

                if (mWindVideoAdConnector != null) {
                    mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, windAdRequest.getPlacementId());
                }

            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {

                if (mWindVideoAdConnector != null) {
                    WindAdAdapterError error = new WindAdAdapterError(errorCode, "");
                    mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, error, windAdRequest.getPlacementId());
                }
            }
        };


        // If the cached ad is already loaded, success is reported at once and no new request is
        // sent.
        if (isReady(windAdRequest.getPlacementId())) {

            if (mWindVideoAdConnector != null) {
                mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, windAdRequest.getPlacementId());
            }

        } else {

            // Without a WindAds Activity the load runs on the calling thread; otherwise it is
            // posted to that Activity's UI thread, and any exception caught here is reported as a
            // load failure with code 0.
            if (WindAds.sharedAds().getActivity() == null) {

                finalRewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

            } else {
                try {
                    WindAds.sharedAds().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finalRewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                        }
                    });
                } catch (Throwable e) {
                    SigmobLog.e("Admob load ", e);
                    if (mWindVideoAdConnector != null) {
                        WindAdAdapterError error = new WindAdAdapterError(0, "Admob load " + e.getMessage());
                        mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, error, windAdRequest.getPlacementId());
                    }
                }
            }

        }

    }

    @Override
    public boolean isReady(final String placementId) throws IllegalArgumentException {

        // A placement that was never loaded has no map entry; the exception from the null lookup
        // is caught and answered with false.
        if (WindAds.sharedAds().getActivity() == null) {
            try {
                RewardedAd rewardedAd = placementIdRewardAdMap.get(placementId);
                return rewardedAd.isLoaded();

            } catch (Throwable e) {
                SigmobLog.e("Admob isReady no Activity", e);
                return false;
            }

        } else {

            // The check runs on the UI thread and task.get blocks the caller until it has run;
            // when the caller already is the UI thread, runOnUiThread runs the task at once, so
            // get does not wait on itself. An exception inside call reaches get as an
            // ExecutionException and gives false.
            FutureTask<Boolean> task = new FutureTask<Boolean>(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    RewardedAd rewardedAd = placementIdRewardAdMap.get(placementId);
                    return rewardedAd.isLoaded();
                }
            });

            try {
                WindAds.sharedAds().getActivity().runOnUiThread(task);
                return task.get();
            } catch (Throwable e) {
                SigmobLog.e("Admob isReady ", e);
                return false;
            }
        }

    }

    @Override
    public boolean isInit() {
        return isAdapterInitSuccess;
    }

    /**
     * Activity lifecycle callbacks from the mediation layer are left empty here.
     */
    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void presentRewardVideoAd(final Activity activity, WindAdRequest windAdRequest) throws IllegalArgumentException {
        // The lookup may be null; it is used only after isReady has confirmed a loaded ad for this
        // placement.
        final RewardedAd finalRewardedAd = placementIdRewardAdMap.get(windAdRequest.getPlacementId());

        if (isReady(windAdRequest.getPlacementId())) {
            // Reset so that a reward earned during an earlier showing is not reported for this
            // one.
            mIsComplete = false;

            final RewardedAdCallback adCallback = new RewardedAdCallback() {

                @Override
                public void onRewardedAdOpened() {
                    if (mWindVideoAdConnector != null) {
                        mWindVideoAdConnector.adapterDidStartPlayingRewardVideoAd(adAdapter, windAdRequest.getPlacementId());
                    }
                }

                @Override
                public void onRewardedAdClosed() {
                    // The close report carries whether onUserEarnedReward ran during this showing.
                    if (mWindVideoAdConnector != null) {
                        mWindVideoAdConnector.adapterDidCloseRewardVideoAd(adAdapter, new WindRewardInfo(1, windAdRequest.getPlacementId(), mIsComplete), windAdRequest.getPlacementId());
                    }
                    // Removing the entry makes the next loadAd for this placement build a new
                    // RewardedAd, since a shown one cannot be shown again.
                    placementIdRewardAdMap.remove(windAdRequest.getPlacementId());

                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    mIsComplete = true;

                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    if (mWindVideoAdConnector != null) {
                        WindAdAdapterError error = new WindAdAdapterError(errorCode, "");
                        mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, error, windAdRequest.getPlacementId());
                    }
                }
            };

            // Uses the same thread choice as loadAd, and an exception caught while posting is
            // reported as a play failure.
            if (WindAds.sharedAds().getActivity() == null) {
                finalRewardedAd.show(activity, adCallback);
            } else {

                try {
                    WindAds.sharedAds().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finalRewardedAd.show(activity, adCallback);
                        }
                    });

                } catch (Throwable e) {
                    SigmobLog.e("Admob show ", e);
                    if (mWindVideoAdConnector != null) {
                        WindAdAdapterError error = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_AD_PLAY.getMessage());
                        mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, error, windAdRequest.getPlacementId());
                    }

                }

            }

        } else {
            // An ad that is not ready is reported as a play failure with the not-ready message
            // instead of being shown.
            if (mWindVideoAdConnector != null) {
                WindAdAdapterError error = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, error, windAdRequest.getPlacementId());
            }
            SigmobLog.d("The rewarded ad wasn't loaded yet.");
        }
    }

}
