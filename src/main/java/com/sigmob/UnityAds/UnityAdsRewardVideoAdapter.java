/*
 * Bridges the UnityAds rewarded video SDK into the WindAd adapter contract that reports events to
 * a WindVideoAdConnector. The connector is stored first. initializeSdk sets a GDPR consent flag in
 * UnityAds metadata and starts UnityAds with a single listener. loadAd records a
 * Sigmob-to-UnityAds placement mapping and either answers at once from the placement state or asks
 * UnityAds to load. The listener receives UnityAds placement ids, looks each one up in reverse in
 * the shared map, and forwards ready, start, click, close and failure events under the Sigmob id,
 * so events for placements never passed to loadAd are dropped.
 */
package com.sigmob.UnityAds;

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
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.metadata.MetaData;

import java.util.HashMap;
import java.util.Iterator;

public class UnityAdsRewardVideoAdapter extends WindVideoAdAdapter {
    // Sigmob placement id -> UnityAds placement id
    private HashMap<String, String> placementIdsMap = new HashMap<>();
    /**
     * Always set to this instance and passed as the adapter argument of every connector callback;
     * it stays null until initWithWADRewardVideoAdConnector runs.
     */
    private WindVideoAdAdapter adAdapter;
    private WindVideoAdConnector mWindVideoAdConnector;
    /**
     * Set only when presentRewardVideoAd actually calls show; the error callback uses it to name a
     * placement, because UnityAds errors carry none.
     */
    private WindAdRequest mPlayAdRequest;

    private Context mContext;
    private boolean mIsComplete;

    @Override
    public void initWithWADRewardVideoAdConnector(WindVideoAdConnector windVideoAdConnector) {
        // Must run before loadAd, since loadAd's READY and DISABLED branches call the connector
        // without a null check.
        this.mWindVideoAdConnector = windVideoAdConnector;
        this.adAdapter = this;
    }


    @Override
    public void initializeSdk(Context context, String appId, String appKey) {
        mContext = context;
        boolean needInit = true;
        // UnityAds is started with the Activity held by WindAds, not with the given context; with
        // no Activity the init fails at once through the connector and no listener is registered.
        if (WindAds.sharedAds().getActivity() != null) {

            if (Constants.IS_MOCK) {
                appId = "3327870";
            }

            final MetaData gdprMetaData = new MetaData(context);
            // Consent is true when the user accepted, or when the status is unknown and the device
            // is outside the GDPR region. For example, an unknown status inside the region gives
            // false, and so does any other status.
            if (WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.ACCEPT ||
                    (WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.UNKNOW && !SDKConfig.sharedInstance().is_gdpr_region())) {
                gdprMetaData.set("gdpr.consent", true);
            } else {
                gdprMetaData.set("gdpr.consent", false);
            }

            // Committed before initialize so that UnityAds already has the consent value when it
            // starts.
            gdprMetaData.commit();

            UnityAds.initialize(WindAds.sharedAds().getActivity(), appId, new IUnityAdsExtendedListener() {
                @Override
                public void onUnityAdsReady(String unityPlacementId) {
                    // A linear reverse search of the map; the first matching key wins. If two
                    // Sigmob ids share one UnityAds id, HashMap iteration order decides which of
                    // them gets the event.
                    String placementId = null;
                    for (String key : placementIdsMap.keySet()) {
                        String value = placementIdsMap.get(key);
                        if (value != null && value.equals(unityPlacementId)) {
                            placementId = key;
                            break;
                        }
                    }

                    // A null or empty result means the placement was never requested through
                    // loadAd, so the event is ignored.
                    if (mWindVideoAdConnector != null && !TextUtils.isEmpty(placementId)) {
                        mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, placementId);
                    }

                }

                @Override
                public void onUnityAdsStart(String unityPlacementId) {

                    String placementId = null;
                    for (String key : placementIdsMap.keySet()) {
                        String value = placementIdsMap.get(key);
                        if (value != null && value.equals(unityPlacementId)) {
                            placementId = key;
                            break;
                        }
                    }

                    if (mWindVideoAdConnector != null && !TextUtils.isEmpty(placementId)) {
                        mWindVideoAdConnector.adapterDidStartPlayingRewardVideoAd(adAdapter, placementId);
                    }

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                    SigmobLog.e("Ad Error error " + error + " msg: " + message);

                    // Only a SHOW_ERROR is reported as a play failure, against the last shown
                    // request. INITIALIZE_FAILED becomes an init failure, and every other error is
                    // reported as a load failure.
                    switch (error) {

                        case SHOW_ERROR:
                            if (mWindVideoAdConnector != null) {
                                WindAdAdapterError e = new WindAdAdapterError(0, message);
                                mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, e, mPlayAdRequest.getPlacementId());
                            }
                            break;
                        case INITIALIZE_FAILED:
                            if (mWindVideoAdConnector != null) {
                                WindAdAdapterError e = new WindAdAdapterError(0, message);
                                mWindVideoAdConnector.adapterDidInitFail(adAdapter, e);
                            }
                            break;
                        default:
                            // The error names no placement; before any show there is no request to
                            // report it against.
                            if (mWindVideoAdConnector != null && mPlayAdRequest != null) {
                                WindAdAdapterError e = new WindAdAdapterError(0, message);
                                mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, e, mPlayAdRequest.getPlacementId());
                            }
                            break;
                    }
                }

                @Override
                public void onUnityAdsFinish(String unityPlacementId, UnityAds.FinishState finishState) {

                    String placementId = null;
                    for (String key : placementIdsMap.keySet()) {
                        String value = placementIdsMap.get(key);
                        if (value != null && value.equals(unityPlacementId)) {
                            placementId = key;
                            break;
                        }
                    }

                    if (mWindVideoAdConnector != null && !TextUtils.isEmpty(placementId)) {
                        // Both branches report a close. Only COMPLETED marks the reward info with
                        // true; SKIPPED, ERROR and any other state pass false with the same other
                        // arguments.
                        switch (finishState) {
                            case COMPLETED:
                                mWindVideoAdConnector.adapterDidCloseRewardVideoAd(adAdapter, new WindRewardInfo(5, placementId, true), placementId);
                                break;
                            case ERROR:
                            case SKIPPED:
                            default:
                                mWindVideoAdConnector.adapterDidCloseRewardVideoAd(adAdapter, new WindRewardInfo(5, placementId, false), placementId);
                                break;
                        }
                    }

                }

                @Override
                public void onUnityAdsPlacementStateChanged(String unityPlacementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {


                    String placementId = null;
                    for (String key : placementIdsMap.keySet()) {
                        String value = placementIdsMap.get(key);
                        if (value != null && value.equals(unityPlacementId)) {
                            placementId = key;
                            break;
                        }
                    }

                    if (mWindVideoAdConnector != null && !TextUtils.isEmpty(placementId)) {
                        // WAITING is skipped because loading is still under way. READY reports
                        // success, which can repeat the success already sent by onUnityAdsReady,
                        // and any other new state is reported as a no-ads load failure.
                        if (newState == UnityAds.PlacementState.READY) {
                            mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, placementId);
                        } else if (newState != UnityAds.PlacementState.WAITING) {
                            WindAdAdapterError e = new WindAdAdapterError(0, WindAdError.RTB_SIG_DSP_NO_ADS_ERROR.getMessage());
                            mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, e, placementId);
                        }
                    }
                }

                @Override
                public void onUnityAdsClick(String unityPlacementId) {

                    String placementId = null;
                    for (String key : placementIdsMap.keySet()) {
                        String value = placementIdsMap.get(key);
                        if (value != null && value.equals(unityPlacementId)) {
                            placementId = key;
                            break;
                        }
                    }

                    // Clicks are forwarded only for mapped placements, the same as the other
                    // placement events.
                    if (mWindVideoAdConnector != null && !TextUtils.isEmpty(placementId)) {
                        mWindVideoAdConnector.adapterDidAdClick(adAdapter, placementId);
                    }

                }
            }, needInit, false);
        } else {
            SigmobLog.e("UnityAds init need activity");

            if (mWindVideoAdConnector != null) {
                WindAdAdapterError e = new WindAdAdapterError(0, "UnityAds init need activity");
                mWindVideoAdConnector.adapterDidInitFail(adAdapter, e);
            }
        }
    }

    /**
     * The Activity lifecycle hooks are empty, so UnityAds gets no lifecycle events from this
     * adapter.
     */
    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void loadAd(WindAdRequest request, ADStrategy strategy) throws IllegalArgumentException {

        // In mock mode a fixed UnityAds placement replaces the one from the strategy, so the
        // strategy is not read.
        String unityPlacementId;
        if (Constants.IS_MOCK) {
            unityPlacementId = "video";
        } else {
            unityPlacementId = strategy.getPlacement_id();
        }
        if (!TextUtils.isEmpty(unityPlacementId)) {
            // Recording the mapping lets isReady and the listener callbacks route this placement
            // back to the Sigmob id.
            placementIdsMap.put(request.getPlacementId(), unityPlacementId);
            // A placement that is already READY is reported as loaded right away without calling
            // load. DISABLED is reported as a closed slot. Any other state starts UnityAds.load,
            // and the result arrives later through the listener's ready, state-change or error
            // callbacks.
            if (UnityAds.getPlacementState(unityPlacementId) == UnityAds.PlacementState.READY) {
                mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, request.getPlacementId());
            } else if (UnityAds.getPlacementState(unityPlacementId) == UnityAds.PlacementState.DISABLED) {
                WindAdAdapterError e = new WindAdAdapterError(0, WindAdError.REQUEST_AD_SLOT_IS_CLOSED.getMessage());
                mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, e, request.getPlacementId());
            } else {
                UnityAds.load(unityPlacementId);
            }
        } else {
            // A missing UnityAds placement id leaves the map unchanged and fails the load as an
            // invalid slot.
            if (mWindVideoAdConnector != null) {
                WindAdAdapterError e = new WindAdAdapterError(0, WindAdError.ERROR_INVALID_ADSLOT_ID.getMessage());
                mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, e, request.getPlacementId());
            }
        }
    }

    @Override
    public boolean isReady(String placementId) throws IllegalArgumentException {
        // A Sigmob id that never went through loadAd has no mapping, so this returns false without
        // asking UnityAds.
        String unityPlacementId = placementIdsMap.get(placementId);

        if (!TextUtils.isEmpty(unityPlacementId)) {
            return UnityAds.isReady(unityPlacementId);
        }

        return false;
    }

    @Override
    public void presentRewardVideoAd(Activity activity, WindAdRequest request) throws IllegalArgumentException {

        String unityPlacementId = placementIdsMap.get(request.getPlacementId());

        if (!TextUtils.isEmpty(unityPlacementId)) {
            // The request is stored before show so that a SHOW_ERROR raised during playback can be
            // reported against this placement. Both a not-ready placement and an unmapped one fail
            // with the same not-ready error.
            if (UnityAds.isReady(unityPlacementId)) {
                this.mPlayAdRequest = request;
                UnityAds.show(activity, unityPlacementId);
            } else {
                if (mWindVideoAdConnector != null) {
                    WindAdAdapterError e = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                    mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, e, request.getPlacementId());
                }
            }
        } else {
            if (mWindVideoAdConnector != null) {
                WindAdAdapterError e = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, e, request.getPlacementId());
            }
        }

    }

    /**
     * Returns true whether or not initializeSdk succeeded, even when no Activity was available.
     */
    @Override
    public boolean isInit() {
        return true;
    }


}
