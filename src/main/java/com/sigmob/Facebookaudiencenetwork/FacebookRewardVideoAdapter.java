/*
 * Connects Facebook Audience Network rewarded videos to the WindAd video adapter contract.
 * initializeSdk sets the child-directed flag, starts Audience Network and reports the init result
 * to the connector. loadAd creates or reuses one RewardedVideoAd per WindAd placement with this
 * object as its listener, and presentRewardVideoAd shows it. The listener callbacks get back to
 * the WindAd request through placementIdAdRequestMap, keyed by the Audience Network placement id.
 * playAdRequest marks the showing in progress, so onError can tell play failures from load
 * failures and the impression and close callbacks know their placement. mIsComplete is reset on
 * each show, set on completion and reported on close.
 */
package com.sigmob.Facebookaudiencenetwork;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.sigmob.sdk.base.common.Constants;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindAgeRestictedUserStatus;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindVideoAdAdapter;
import com.sigmob.windad.rewardedVideo.WindVideoAdConnector;
import com.sigmob.windad.rewardedVideo.WindVideoAdRequest;

import java.util.HashMap;

public class FacebookRewardVideoAdapter extends WindVideoAdAdapter implements RewardedVideoAdListener {

    private WindVideoAdConnector mWindVideoAdConnector;
    /**
     * Keyed by WindAd placement id; the entry is removed when the shown ad closes.
     */
    private HashMap<String, RewardedVideoAd> placementIdRewardAdMap;
    /**
     * Keyed by Audience Network placement id, since the callbacks receive an Ad whose
     * getPlacementId returns that id.
     */
    private HashMap<String, WindVideoAdRequest> placementIdAdRequestMap;
    private Context mContext;
    private WindVideoAdAdapter adAdapter;
    private boolean isAdapterInitSuccess;
    private boolean mIsComplete;

    @Override
    public void initWithWADRewardVideoAdConnector(WindVideoAdConnector windVideoAdConnector) {


        this.mWindVideoAdConnector = windVideoAdConnector;

    }

    @Override
    public void initializeSdk(Context context, String userId, String appId) {

        mContext = context;
        placementIdRewardAdMap = new HashMap<>();
        placementIdAdRequestMap = new HashMap<>();

        // Only an explicit YES marks the app as child directed; any other status sends false.
        if (WindAds.sharedAds().getAgeRestrictedStatus() == WindAgeRestictedUserStatus.WindAgeRestrictedStatusYES) {
            AdSettings.setIsChildDirected(true);
        } else {
            AdSettings.setIsChildDirected(false);
        }



        // Every connector report passes adAdapter, so it must be assigned before any callback can
        // fire.
        adAdapter = this;


        AudienceNetworkAds
                .buildInitSettings(mContext)
                .withInitListener(new AudienceNetworkAds.InitListener() {
                    @Override
                    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                        // The result is reported only if a connector is set by then; a failure
                        // uses code 0 with the SDK's message.
                        if (mWindVideoAdConnector != null) {


                            if (initResult.isSuccess()) {
                                mWindVideoAdConnector.adapterDidInitSuccess(adAdapter);

                            } else {

                                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, initResult.getMessage());
                                mWindVideoAdConnector.adapterDidInitFail(adAdapter, adAdapterError);

                            }
                        }

                    }
                })
                .initialize();


    }

    @Override
    public void loadAd(WindAdRequest adRequest, ADStrategy adStrategy) throws IllegalArgumentException {


        // A repeated load for the same placement reuses the cached ad, and the mapping keeps the
        // first request.
        RewardedVideoAd rewardedVideoAd = placementIdRewardAdMap.get(adRequest.getPlacementId());

        if (rewardedVideoAd == null) {

            String placementID;
            // When IS_MOCK is set, a fixed id replaces the strategy's placement id.
            if (Constants.IS_MOCK) {
                placementID = "YOUR_PLACEMENT_ID";

            } else {
                placementID = adStrategy.getPlacement_id();
            }

            rewardedVideoAd = new RewardedVideoAd(mContext, placementID);
            // The listener is set before loading so that onAdLoaded and onError route back here.
            rewardedVideoAd.setAdListener(this);
            // For example, strategy id "f1" for WindAd placement "p1" maps "f1" to that request,
            // so onAdLoaded for an ad with id "f1" reports success for "p1".
            placementIdAdRequestMap.put(rewardedVideoAd.getPlacementId(), (WindVideoAdRequest) adRequest);
            placementIdRewardAdMap.put(adRequest.getPlacementId(), rewardedVideoAd);

        }


        // An already loaded ad is reported at once; otherwise the result arrives later through
        // onAdLoaded or onError.
        if (rewardedVideoAd.isAdLoaded()) {
            if (mWindVideoAdConnector != null) {
                mWindVideoAdConnector
                        .adapterDidLoadAdSuccessRewardVideoAd(adAdapter, adRequest.getPlacementId());

            }
        } else {


            rewardedVideoAd.loadAd();

        }


    }

    @Override
    public boolean isReady(String placementId) throws IllegalArgumentException {
        RewardedVideoAd rewardedVideoAd = placementIdRewardAdMap.get(placementId);
        if (rewardedVideoAd != null) {
            return rewardedVideoAd.isAdLoaded();
        }
        return false;

    }

    @Override
    public void presentRewardVideoAd(Activity context, WindAdRequest adRequest) throws IllegalArgumentException {

        RewardedVideoAd rewardedVideoAd = placementIdRewardAdMap.get(adRequest.getPlacementId());
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            // Both fields are set before show, so the impression, completion, close and error
            // callbacks apply to this request.
            mIsComplete = false;
            playAdRequest = (WindVideoAdRequest) adRequest;
            rewardedVideoAd.show();
        } else {
            if (mWindVideoAdConnector != null) {

                // Uses error code 0 with the not-ready message, and the failure is also logged.
                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());

                mWindVideoAdConnector
                        .adapterDidFailToPlayingRewardVideoAd(adAdapter, adAdapterError, adRequest.getPlacementId());

            }
            SigmobLog.d("The rewarded ad wasn't loaded yet.");

        }


    }

    @Override
    public boolean isInit() {

        // Reflects Audience Network's own initialization state for the stored context.
        return AudienceNetworkAds.isInitialized(mContext);
    }


    /**
     * The ad passed to the last impression callback; it is cleared on close.
     */
    private Ad playAd;
    private WindVideoAdRequest playAdRequest;

    @Override
    public void onCreate(Activity context) {

    }

    @Override
    public void onStart(Activity context) {

    }

    @Override
    public void onResume(Activity context) {

    }

    @Override
    public void onPause(Activity context) {

    }

    @Override
    public void onStop(Activity context) {

    }

    @Override
    public void onDestroy(Activity context) {

    }


    @Override
    public void onRewardedVideoCompleted() {
        // Sent as the completion flag in the close report.
        mIsComplete = true;

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        WindAdRequest adRequest = placementIdAdRequestMap.get(ad.getPlacementId());

        if (mWindVideoAdConnector != null && adRequest != null) {
            WindAdAdapterError adAdapterError = new WindAdAdapterError(adError.getErrorCode(), adError.getErrorMessage());
            // An error for the placement being shown counts as a play failure; for example, with
            // playAdRequest "p1", an error mapped to "p1" is a play failure and one for "p2" is a
            // load failure.
            if (playAdRequest != null && adRequest.getPlacementId().equals(playAdRequest.getPlacementId())) {
                mWindVideoAdConnector
                        .adapterDidFailToPlayingRewardVideoAd(adAdapter, adAdapterError, adRequest.getPlacementId());
                // The failed showing is over, so later errors count as load failures.
                playAdRequest = null;
            } else {
                mWindVideoAdConnector
                        .adapterDidFailToLoadRewardVideoAd(adAdapter, adAdapterError, adRequest.getPlacementId());

            }
        } else {
            // With no connector or an unknown placement id, the error is only logged.
            SigmobLog.e("Ad Error " + "error_code " + adError.getErrorCode() + " : " + adError.getErrorMessage());

        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

        WindAdRequest adRequest = placementIdAdRequestMap.get(ad.getPlacementId());

        if (mWindVideoAdConnector != null && adRequest != null) {

            mWindVideoAdConnector
                    .adapterDidLoadAdSuccessRewardVideoAd(adAdapter, adRequest.getPlacementId());
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        WindAdRequest adRequest = placementIdAdRequestMap.get(ad.getPlacementId());

        if (mWindVideoAdConnector != null && adRequest != null) {

            mWindVideoAdConnector.adapterDidAdClick(adAdapter, adRequest.getPlacementId());
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The ad being shown.
        this.playAd = ad;

        // The start is reported for the request that presentRewardVideoAd recorded, not looked up
        // from the ad.
        if (mWindVideoAdConnector != null && playAdRequest != null) {
            mWindVideoAdConnector
                    .adapterDidStartPlayingRewardVideoAd(adAdapter, playAdRequest.getPlacementId());

        }

    }

    @Override
    public void onRewardedVideoClosed() {

        if (mWindVideoAdConnector != null && playAdRequest != null) {

            // Reward type 1 with mIsComplete as completion, so a video closed before
            // onRewardedVideoCompleted reports false.
            mWindVideoAdConnector
                    .adapterDidCloseRewardVideoAd(adAdapter, new WindRewardInfo(1, playAdRequest.getPlacementId(), mIsComplete), playAdRequest.getPlacementId());
        }

        // Removing both entries and destroying the ad forces the next loadAd to build a new ad.
        // Clearing playAdRequest makes later errors count as load failures.
        // The shown ad is taken from the map, since the impression callback may not have fired.
        RewardedVideoAd rewardedVideoAd = placementIdRewardAdMap.remove(playAdRequest.getPlacementId());
        placementIdAdRequestMap.remove(rewardedVideoAd.getPlacementId());

        rewardedVideoAd.destroy();
        playAd = null;
        playAdRequest = null;


    }

}
