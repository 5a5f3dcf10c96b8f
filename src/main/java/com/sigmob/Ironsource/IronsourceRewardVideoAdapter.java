/*
 * Connects the ironSource rewarded-video SDK to the Sigmob WindAds connector. initializeSdk sets
 * consent and age, starts ironSource with the shared WindAds activity, and registers one listener
 * that turns ironSource events into connector calls. ironSource exposes a single availability flag
 * rather than per-placement ads. So loadAd either answers at once or queues the request in
 * loadAdRequests until the availability callback drains the queue. presentRewardVideoAd stores
 * playAdRequest and resets mIsComplete, and every playback callback reports against that stored
 * request.
 */
package com.sigmob.Ironsource;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.sigmob.sdk.base.common.Constants;
import com.sigmob.sdk.base.common.SDKConfig;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindConsentStatus;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindVideoAdAdapter;
import com.sigmob.windad.rewardedVideo.WindVideoAdConnector;

import java.util.ArrayList;
import java.util.List;

public class IronsourceRewardVideoAdapter extends WindVideoAdAdapter {

    private Context mContext;
    /**
     * Set by initWithWADRewardVideoAdConnector. Every callback checks it for null, so events that
     * arrive before it is set are dropped.
     */
    private WindVideoAdConnector mWindVideoAdConnector;

    /**
     * Alias of this, passed as the adapter argument. Inside the anonymous listener, this would
     * refer to the listener instead.
     */
    private WindVideoAdAdapter adAdapter;

    /**
     * Reset to false on each presentation and set true by the reward callback. Its value at close
     * becomes the completion flag in WindRewardInfo.
     */
    private boolean mIsComplete;

    private boolean isAdapterInitSuccess = false;

    /**
     * The request most recently presented. All playback callbacks report against its placement id.
     */
    private WindAdRequest playAdRequest;

    /**
     * Load requests waiting for ironSource availability. The list is emptied after each
     * availability change.
     */
    private List<WindAdRequest> loadAdRequests = new ArrayList<>();

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void initWithWADRewardVideoAdConnector(WindVideoAdConnector windVideoAdConnector) {
        this.mWindVideoAdConnector = windVideoAdConnector;
        adAdapter = this;
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    /**
     * Returns true whether or not initializeSdk has run or succeeded.
     */
    @Override
    public boolean isInit() {
        return true;
    }

    /**
     * Requires WindAds to hold an activity. Without one, it logs, reports adapterDidInitFail, and
     * neither initializes ironSource nor registers the listener.
     */
    public void initializeSdk(Context context, String appId, String appKey) {

        mContext = context;
        Activity activity = WindAds.sharedAds().getActivity();
        if (activity != null) {


            // In mock mode a fixed key replaces appId, which is passed to IronSource.init as the
            // app key.
            if (Constants.IS_MOCK)
                appId = "YOUR_IRONSOURCE_APP_KEY";

            // Consent is granted for ACCEPT, or for UNKNOW outside the GDPR region. For example,
            // UNKNOW inside the region gives false, and any other status gives false everywhere.
            if (WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.ACCEPT
                    ||(WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.UNKNOW && !SDKConfig.sharedInstance().is_gdpr_region())) {
                IronSource.setConsent(true);
            } else {
                IronSource.setConsent(false);
            }
            IronSource.setAge(WindAds.sharedAds().getUserAge());

            // Only the rewarded-video ad unit is initialized.
            IronSource.init(WindAds.sharedAds().getActivity(),
                    appId,
                    IronSource.AD_UNIT.REWARDED_VIDEO);


            // The listener reads the adapter's fields when each callback fires, so it uses the
            // current connector and playAdRequest rather than values captured at init.
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAvailabilityChanged(boolean isAvailable) {

                    if (mWindVideoAdConnector != null) {
                        // An availability change answers every queued load request once. Available
                        // reports load success and unavailable reports load failure.
                        for (WindAdRequest request : loadAdRequests) {
                            if (isAvailable) {
                                mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, request.getPlacementId());
                            } else {
                                // Error code 0 with the no-ads message is used for every
                                // unavailable notice.
                                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, WindAdError.RTB_SIG_DSP_NO_ADS_ERROR.getMessage());
                                mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, adAdapterError, request.getPlacementId());
                            }
                        }
                        loadAdRequests.clear();
                    }
                }

                @Override
                public void onRewardedVideoAdStarted() {
                    if (mWindVideoAdConnector != null && playAdRequest != null) {
                        mWindVideoAdConnector.adapterDidStartPlayingRewardVideoAd(adAdapter, playAdRequest.getPlacementId());
                    }
                }

                @Override
                public void onRewardedVideoAdClosed() {

                    if (mWindVideoAdConnector != null && playAdRequest != null) {
                        // The completion flag is whatever mIsComplete holds since the last
                        // presentation. For example, closing before onRewardedVideoAdRewarded
                        // fires reports false.
                        mWindVideoAdConnector.adapterDidCloseRewardVideoAd(adAdapter, new WindRewardInfo(1, playAdRequest.getPlacementId(), mIsComplete), playAdRequest.getPlacementId());
                    }
                }

                @Override
                public void onRewardedVideoAdEnded() {
                    if (mWindVideoAdConnector != null && playAdRequest != null) {
                        mWindVideoAdConnector.adapterDidPlayEndRewardVideoAd(adAdapter, playAdRequest.getPlacementId());
                    }
                }

                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {
                    // Only records the reward. The connector learns of it when the ad closes.
                    mIsComplete = true;
                }

                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

                    if (mWindVideoAdConnector != null && playAdRequest != null) {
                        // ironSource's own error code and message are passed through unchanged.
                        WindAdAdapterError adAdapterError = new WindAdAdapterError(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                        mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, adAdapterError, playAdRequest.getPlacementId());
                    }
                }

                @Override
                public void onRewardedVideoAdClicked(Placement placement) {
                    if (mWindVideoAdConnector != null && playAdRequest != null) {
                        mWindVideoAdConnector.adapterDidAdClick(adAdapter, playAdRequest.getPlacementId());
                    }
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    if (mWindVideoAdConnector != null && playAdRequest != null) {
                        mWindVideoAdConnector.adapterDidStartPlayingRewardVideoAd(adAdapter,playAdRequest.getPlacementId());
                    }
                }
            });

        } else {
            SigmobLog.e("Ironsource init need activity");

            if (mWindVideoAdConnector != null) {
                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, "Ironsource init need activity");
                mWindVideoAdConnector.adapterDidInitFail(adAdapter, adAdapterError);
            }

        }
    }


    /**
     * placementId is ignored. ironSource reports one availability for the whole app, so every
     * placement gets the same answer.
     */
    public boolean isReady(String placementId) throws IllegalArgumentException {
        return IronSource.isRewardedVideoAvailable();
    }


    /**
     * With no connector set, the request is neither answered nor queued. If two loads arrive while
     * unavailable, both are queued and both get the same result at the next availability change.
     */
    public void loadAd(WindAdRequest request, ADStrategy strategy) throws IllegalArgumentException {

        if (mWindVideoAdConnector != null) {

            if (IronSource.isRewardedVideoAvailable()) {
                mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, request.getPlacementId());
            } else {
                // reported once the availability callback fires
                loadAdRequests.add(request);
            }
        }

    }

    public void presentRewardVideoAd(Activity activity, WindAdRequest playRequest) throws IllegalArgumentException {

        // Reset before showing, so a reward from the previous ad does not carry into this one.
        mIsComplete = false;

        // Stored before the availability check, so callbacks fired during showRewardedVideo can
        // find the placement id.
        playAdRequest = playRequest;
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        } else {
            if (mWindVideoAdConnector != null) {
                // If nothing is available at show time, the not-ready error is reported against
                // the play request's placement.
                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, adAdapterError, playRequest.getPlacementId());
            }
        }

    }


}
