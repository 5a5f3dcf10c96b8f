/*
 * Bridges the Wind rewarded-video adapter interface to the Vungle SDK. The connector set in
 * initWithWADRewardVideoAdConnector receives every outcome, so it should be set before
 * initializeSdk, loadAd or presentRewardVideoAd; each callback checks it for null and otherwise
 * drops the event. loadAd records which Vungle placement id, taken from the ADStrategy, serves
 * each Wind placement id. isReady and presentRewardVideoAd look the Vungle id up by the Wind id,
 * and the mapping is cleared when a played ad ends. Connector calls report the Wind placement id
 * of the originating request, not Vungle's.
 */
package com.sigmob.Vungle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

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
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import java.util.HashMap;

public class VungleRewardVideoAdapter extends WindVideoAdAdapter {

    /**
     * Null until initWithWADRewardVideoAdConnector runs; while null, every result is silently
     * dropped.
     */
    private WindVideoAdConnector mWindVideoAdConnector;
    /**
     * Holds this adapter so the anonymous Vungle callbacks can pass it as the source, since this
     * inside them refers to the callback object.
     */
    private WindVideoAdAdapter adAdapter;
    private Context mContext;
    /**
     * Keyed by Vungle placement id and valued by the loading request; a second load for the same
     * Vungle id overwrites the earlier request.
     */
    private HashMap<String, WindAdRequest> placementIdAdRequests = new HashMap<>();
    /**
     * Keyed by Wind placement id and valued by Vungle placement id; a Wind id that was never
     * loaded, or whose ad already ended, maps to null.
     */
    private HashMap<String, String> vunglePlacementIds = new HashMap<>();
    /**
     * True after init success or when Vungle was already initialized, false after an init error;
     * isInit does not read it.
     */
    private boolean isAdapterInitSuccess = false;

    @Override
    public void initWithWADRewardVideoAdConnector(WindVideoAdConnector adConnector) {
        this.mWindVideoAdConnector = adConnector;
        adAdapter = this;
    }

    /**
     * The lifecycle hooks do nothing, since Vungle is initialized with the application context,
     * not an activity.
     */
    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean isInit() {
        // Asks Vungle directly, so this reflects SDK state even if this adapter never ran
        // initializeSdk.
        return Vungle.isInitialized();
    }

    @Override
    public void initializeSdk(Context context, String appid, String extra) {

        this.mContext = context;

        if (!Vungle.isInitialized()) {
            // Opt out when the user denied consent, or when it is unknown inside the GDPR region
            Vungle.Consent consent = Vungle.Consent.OPTED_IN;
            if (WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.DENIED ||
                    (WindConsentStatus.UNKNOW == WindAds.sharedAds().getUserGDPRConsentStatus() && SDKConfig.sharedInstance().is_gdpr_region())) {
                consent = Vungle.Consent.OPTED_OUT;
            }
            // Consent is pushed before init is called, with no callback.
            Vungle.updateConsentStatus(consent, null);
            // With IS_MOCK the fixed id string replaces appid; the application context is passed
            // so no activity reference is handed to the SDK.
            Vungle.init(Constants.IS_MOCK ? "YOUR_VUNGLE_APP_ID" : appid, context.getApplicationContext(), new InitCallback() {

                @Override
                public void onSuccess() {
                    isAdapterInitSuccess = true;

                    SigmobLog.i("Vungle.init Success");
                    if (mWindVideoAdConnector != null) {
                        mWindVideoAdConnector.adapterDidInitSuccess(adAdapter);
                    }
                }

                @Override
                public void onError(Throwable cause) {
                    SigmobLog.e("Vungle.init error" + cause.getLocalizedMessage());
                    isAdapterInitSuccess = false;
                    if (mWindVideoAdConnector != null) {
                        // Init, load and play errors all use code 0 with the cause's localized
                        // message, so the connector cannot tell failures apart by code.
                        WindAdAdapterError adAdapterError = new WindAdAdapterError(0, cause.getLocalizedMessage());
                        mWindVideoAdConnector.adapterDidInitFail(adAdapter, adAdapterError);
                    }
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {

                }
            });

        } else {
            // Already initialized: only the flag is set, and adapterDidInitSuccess is not sent to
            // the connector.
            isAdapterInitSuccess = true;
        }

    }

    @Override
    public void loadAd(final WindAdRequest request, ADStrategy adStrategy) throws IllegalArgumentException {

        // IS_MOCK selects a fixed Vungle id; otherwise the id comes from the strategy.
        String vunglePlacementId = "YOUR_VUNGLE_PLACEMENT_ID";
        if (!Constants.IS_MOCK) {
            vunglePlacementId = adStrategy.getPlacement_id();
        }

        // A null or empty id leaves both maps untouched and reports ERROR_INVALID_ADSLOT_ID.
        if (!TextUtils.isEmpty(vunglePlacementId)) {
            placementIdAdRequests.put(vunglePlacementId, request);
            vunglePlacementIds.put(request.getPlacementId(), vunglePlacementId);

            // If an earlier load for the same Vungle id is still playable, success is reported
            // synchronously without calling Vungle.loadAd.
            if (Vungle.canPlayAd(vunglePlacementId)) {
                if (mWindVideoAdConnector != null) {
                    mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, request.getPlacementId());
                }
            } else {
                Vungle.loadAd(vunglePlacementId, new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String placementId) {
                        if (mWindVideoAdConnector != null) {
                            mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, request.getPlacementId());
                        }
                    }

                    @Override
                    public void onError(String placementId, Throwable cause) {
                        if (mWindVideoAdConnector != null) {
                            WindAdAdapterError adAdapterError = new WindAdAdapterError(0, cause.getLocalizedMessage());
                            mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, adAdapterError, request.getPlacementId());
                        }

                    }
                });
            }


        } else {
            if (mWindVideoAdConnector != null) {
                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, WindAdError.ERROR_INVALID_ADSLOT_ID.getMessage());
                mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, adAdapterError, request.getPlacementId());
            }
            SigmobLog.d("The rewarded ad wasn't loaded yet.");
        }
    }

    @Override
    public boolean isReady(String placementId) throws IllegalArgumentException {

        // For Wind id A loaded with Vungle id V, this returns canPlayAd(V); once onAdEnd has
        // removed A, the lookup gives null and this returns false.
        String vunglePlacementId = vunglePlacementIds.get(placementId);
        if (!TextUtils.isEmpty(vunglePlacementId)) {
            return Vungle.canPlayAd(vunglePlacementId);
        }
        return false;
    }

    @Override
    public void presentRewardVideoAd(final Activity activity, final WindAdRequest request) throws IllegalArgumentException {

        String vunglePlacementId = vunglePlacementIds.get(request.getPlacementId());

        // If nothing was loaded for this request, vunglePlacementId is null here.
        if (Vungle.canPlayAd(vunglePlacementId)) {
            Vungle.playAd(vunglePlacementId, null, new PlayAdCallback() {

                @Override
                public void onAdStart(String placementId) {
                    if (mWindVideoAdConnector != null) {
                        mWindVideoAdConnector.adapterDidStartPlayingRewardVideoAd(adAdapter, request.getPlacementId());
                    }
                }

                @Override
                public void onAdEnd(String placementId, boolean isCompletedView, boolean isClicked) {

                    if (mWindVideoAdConnector != null) {
                        // A click is reported only when the ad ends, just before the close, not at
                        // the moment of the click.
                        if (isClicked) {
                            mWindVideoAdConnector.adapterDidAdClick(adAdapter, request.getPlacementId());
                        }
                        // The completed-view flag is forwarded inside WindRewardInfo together with
                        // the Wind placement id.
                        mWindVideoAdConnector.adapterDidCloseRewardVideoAd(adAdapter, new WindRewardInfo(1, request.getPlacementId(), isCompletedView), request.getPlacementId());
                    }

                    // The maps are cleared only here, so after an ad ends the Wind id must be
                    // loaded again before isReady turns true; a play error leaves them in place.
                    placementIdAdRequests.remove(placementId);
                    vunglePlacementIds.remove(request.getPlacementId());
                }

                @Override
                public void onError(String placementId, Throwable throwable) {
                    if (mWindVideoAdConnector != null) {
                        WindAdAdapterError adAdapterError = new WindAdAdapterError(0, throwable.getLocalizedMessage());
                        mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, adAdapterError, request.getPlacementId());
                    }
                }

            });

        } else {
            // Covers both a loaded ad that Vungle can no longer play and a Wind id that was never
            // loaded.
            if (mWindVideoAdConnector != null) {
                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, adAdapterError, request.getPlacementId());

            }
        }
    }
}
