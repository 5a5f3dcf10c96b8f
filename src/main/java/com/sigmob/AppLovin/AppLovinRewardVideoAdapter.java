/*
 * Connects AppLovin rewarded (incentivized interstitial) ads to the WindAd video adapter contract.
 * initializeSdk applies the privacy flags and creates the AppLovin SDK instance. loadAd creates or
 * reuses one interstitial per WindAd placement and preloads it, and presentRewardVideoAd shows it
 * with this object as display, reward, playback and click listener. Two maps link the flows: one
 * maps a placement id to its interstitial, and one maps an AppLovin zone id to the original
 * request, which the callbacks use to get back to a placement. initializeSdk must run before
 * loadAd, since it creates both maps and the sdk instance.
 */
package com.sigmob.AppLovin;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.sigmob.sdk.base.common.Constants;
import com.sigmob.sdk.base.common.SDKConfig;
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
import com.sigmob.windad.rewardedVideo.WindVideoAdRequest;

import java.util.HashMap;
import java.util.Map;

public class AppLovinRewardVideoAdapter extends WindVideoAdAdapter implements AppLovinAdDisplayListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener, AppLovinAdClickListener {

    /**
     * Receives every load, play, click and close report; each report is skipped while this is
     * null, so it must be set before loading.
     */
    private WindVideoAdConnector mWindVideoAdConnector;
    /**
     * Keyed by WindAd placement id; adHidden removes the entry, so the next loadAd for that
     * placement builds a new interstitial.
     */
    private HashMap<String, AppLovinIncentivizedInterstitial> placementIdRewardAdMap;
    /**
     * Keyed by AppLovin zone id rather than WindAd placement id, because the AppLovin callbacks
     * only receive the ad, and the ad exposes its zone id.
     */
    private HashMap<String, WindVideoAdRequest> placementIdAdRequestMap;
    private Context mContext;
    private WindVideoAdAdapter adAdapter;
    private boolean isAdapterInitSuccess;
    /**
     * Whether the reward was verified during the current showing; it is sent as the completion
     * flag when the ad closes.
     */
    private boolean mIsComplete;
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;

    @Override
    public void initWithWADRewardVideoAdConnector(WindVideoAdConnector windVideoAdConnector) {


        this.mWindVideoAdConnector = windVideoAdConnector;

    }

    @Override
    public void initializeSdk(Context context, String userId, String appId) {

        mContext = context;
        // Recreating both maps here drops any interstitials from an earlier initialization.
        placementIdRewardAdMap = new HashMap<>();
        placementIdAdRequestMap = new HashMap<>();

        String sdkKey;

        // When IS_MOCK is set, a fixed key replaces the app id passed in.
        if (Constants.IS_MOCK) {
            sdkKey = "YOUR_APPLOVIN_SDK_KEY";

        } else {
            sdkKey = appId;
        }


        // Consent is granted when accepted, or when unknown outside the GDPR region
        if (WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.ACCEPT ||
                (WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.UNKNOW && !SDKConfig.sharedInstance().is_gdpr_region())) {
            AppLovinPrivacySettings.setHasUserConsent(true, mContext);
        } else {
            AppLovinPrivacySettings.setHasUserConsent(false, mContext);
        }

        // Only an explicit YES marks the user as age restricted; every other status, including
        // unknown, sends false.
        if (WindAds.sharedAds().getAgeRestrictedStatus() == WindAgeRestictedUserStatus.WindAgeRestrictedStatusYES) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, mContext);
        } else {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, mContext);
        }

        // The privacy flags are set before the instance is created, and this one instance is
        // shared by every interstitial loadAd creates.
        sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(mContext), mContext);

    }

    @Override
    public void loadAd(WindAdRequest adRequest, ADStrategy adStrategy) throws IllegalArgumentException {
        // A null request has no placement to name, so it is reported as an invalid slot with a
        // null placement id.
        if (adRequest == null) {

            if (mWindVideoAdConnector != null) {

                WindAdAdapterError adAdapterError = new WindAdAdapterError(WindAdError.ERROR_INVALID_ADSLOT_ID.getErrorCode(), WindAdError.ERROR_INVALID_ADSLOT_ID.getMessage());

                mWindVideoAdConnector
                        .adapterDidFailToLoadRewardVideoAd(adAdapter, adAdapterError, null);

            }
            return;
        }


        // On a repeated load for the same placement the cached interstitial is reused, and the
        // zone mapping keeps the first request.
        AppLovinIncentivizedInterstitial incentivizedInterstitial = placementIdRewardAdMap.get(adRequest.getPlacementId());

        if (incentivizedInterstitial == null) {
            // Created for the strategy's placement id, AppLovin's zone id, so that each placement
            // has its own zone id.
            incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(adStrategy.getPlacement_id(), sdk);
            // For example, strategy placement "z1" for WindAd placement "p1" maps "z1" to that
            // request, so adReceived for zone "z1" reports success for "p1".
            placementIdAdRequestMap.put(incentivizedInterstitial.getZoneId(), (WindVideoAdRequest) adRequest);
            placementIdRewardAdMap.put(adRequest.getPlacementId(), incentivizedInterstitial);
        }


        // An interstitial that is already preloaded is reported at once without another preload.
        if (incentivizedInterstitial.isAdReadyToDisplay()) {
            if (mWindVideoAdConnector != null) {

                mWindVideoAdConnector
                        .adapterDidLoadAdSuccessRewardVideoAd(adAdapter, adRequest.getPlacementId());
            }


        } else {
            incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {

                    // Looks the request up by the received ad's zone id, shadowing the outer
                    // adRequest.
                    WindAdRequest adRequest = placementIdAdRequestMap.get(appLovinAd.getZoneId());

                    if (mWindVideoAdConnector != null && adRequest != null) {
                        mWindVideoAdConnector
                                .adapterDidLoadAdSuccessRewardVideoAd(adAdapter, adRequest.getPlacementId());
                    }
                }

                @Override
                public void failedToReceiveAd(int i) {
                    if (mWindVideoAdConnector != null) {

                        // AppLovin's numeric code is passed through with an empty message.
                        WindAdAdapterError adAdapterError = new WindAdAdapterError(i, "");

                        mWindVideoAdConnector
                                .adapterDidFailToLoadRewardVideoAd(adAdapter, adAdapterError, adRequest.getPlacementId());

                    }
                }
            });
        }


    }

    @Override
    public boolean isReady(String placementId) throws IllegalArgumentException {
        // Returns false when the placement was never loaded or its entry was removed after hiding.
        AppLovinIncentivizedInterstitial incentivizedInterstitial = placementIdRewardAdMap.get(placementId);
        if (incentivizedInterstitial != null) {
            return incentivizedInterstitial.isAdReadyToDisplay();
        }
        return false;

    }

    @Override
    public void presentRewardVideoAd(Activity context, WindAdRequest adRequest) throws IllegalArgumentException {


        AppLovinIncentivizedInterstitial incentivizedInterstitial = placementIdRewardAdMap.get(adRequest.getPlacementId());
        if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay()) {

            // Reset before each show so a reward from an earlier showing doesn't carry over.
            mIsComplete = false;
            // The adapter serves as every listener for every placement, so each callback below
            // identifies its placement through the ad's zone id.
            incentivizedInterstitial.show(context, this, this, this, this);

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
        // Always reports initialized, whatever the state of the sdk.
        return true;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        // Records the request of the shown zone in the playAdRequest field.
        playAdRequest = placementIdAdRequestMap.get(appLovinAd.getZoneId());

        if (mWindVideoAdConnector != null && playAdRequest != null) {
            mWindVideoAdConnector
                    .adapterDidStartPlayingRewardVideoAd(adAdapter, playAdRequest.getPlacementId());

        }
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {

        WindAdRequest adRequest = placementIdAdRequestMap.get(appLovinAd.getZoneId());

        if (mWindVideoAdConnector != null && adRequest != null) {

            // Reward type 1 with mIsComplete as completion: if userRewardVerified fired before
            // hiding, this is true; otherwise it is false.
            mWindVideoAdConnector
                    .adapterDidCloseRewardVideoAd(adAdapter, new WindRewardInfo(1, adRequest.getPlacementId(), mIsComplete), adRequest.getPlacementId());
        }
        // An unknown zone has no entries to clean up.
        if (adRequest == null) {
            return;
        }

        // After closing, both map entries are dropped and the interstitial is dismissed, so the
        // next loadAd creates a new interstitial and mapping.
        AppLovinIncentivizedInterstitial incentivizedInterstitial = placementIdRewardAdMap.get(adRequest.getPlacementId());
        placementIdRewardAdMap.remove(adRequest.getPlacementId());
        placementIdAdRequestMap.remove(appLovinAd.getZoneId());
        incentivizedInterstitial.dismiss();
    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
        // This is the only reward callback that changes state; rejection, over-quota and failed
        // validation leave the flag as it is.
        mIsComplete = true;

    }

    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {

    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {

    }

    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int i) {

    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {

    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {

    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {

    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        WindAdRequest adRequest = placementIdAdRequestMap.get(appLovinAd.getZoneId());

        if (mWindVideoAdConnector != null && adRequest != null) {

            mWindVideoAdConnector.adapterDidAdClick(adAdapter, adRequest.getPlacementId());
        }
    }


    /**
     * Created in initializeSdk and used by loadAd to create each interstitial.
     */
    private AppLovinSdk sdk;
    /**
     * Set by adDisplayed to the request of the zone being shown.
     */
    private WindVideoAdRequest playAdRequest;
    private AppLovinAd tokenAd;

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


}
