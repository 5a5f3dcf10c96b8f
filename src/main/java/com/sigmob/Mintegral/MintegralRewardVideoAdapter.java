/*
 * Connects Mintegral rewarded video to the Sigmob WindAds connector, and the adapter itself is the
 * RewardVideoListener for every Mintegral handler it creates. initializeSdk sets the privacy
 * authority from the consent status, reports the user's age, initializes the SDK, and only then
 * marks the adapter initialized. loadAd keeps one MTGRewardVideoHandler per Sigmob placement id.
 * It also records which request each Mintegral unit id belongs to, because load callbacks carry
 * only the unit id. Playback callbacks report against playAdRequest, the request last shown.
 * Closing an ad drops its handler, so the next load for that placement builds a fresh one.
 */
package com.sigmob.Mintegral;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.MIntegralUser;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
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

import java.util.HashMap;
import java.util.Map;

public class MintegralRewardVideoAdapter extends WindVideoAdAdapter implements RewardVideoListener {

    private Context mContext;
    /**
     * Set by initWithWADRewardVideoAdConnector. Callbacks skip connector calls while it is null.
     */
    private WindVideoAdConnector mWindVideoAdConnector;

    private MTGRewardVideoHandler mMvRewardVideoHandler;
    /**
     * Alias of this, passed as the adapter argument on every connector call.
     */
    private WindVideoAdAdapter adAdapter;
    private boolean mIsComplete;
    // keyed by Mintegral unit id
    private HashMap<String, WindAdRequest> placementIdAdRequests = new HashMap<>();
    // keyed by Sigmob placement id
    private HashMap<String, MTGRewardVideoHandler> placementIDMTGRewardMaps = new HashMap<>();

    /**
     * Mintegral SDK instance, assigned only on the activity path of initializeSdk.
     */
    MIntegralSDK sdk = null;

    /**
     * Becomes true only after sdk.init returns on the activity path, and nothing here resets it.
     * isInit reports this value.
     */
    private boolean isAdapterInitSuccess = false;

    /**
     * Assigned only when a show actually starts, so a failed presentation leaves the previous
     * request in place.
     */
    private WindAdRequest playAdRequest;


    @Override
    public void initWithWADRewardVideoAdConnector(WindVideoAdConnector windVideoAdConnector) {
        this.mWindVideoAdConnector = windVideoAdConnector;
        adAdapter = this;
    }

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
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean isInit() {
        return isAdapterInitSuccess;
    }

    /**
     * Requires WindAds to hold an activity. Without one, it logs and reports adapterDidInitFail,
     * and isInit stays false.
     */
    public void initializeSdk(Context context, String appId, String appKey) {

        mContext = context;
        Activity activity = WindAds.sharedAds().getActivity();
        if (activity != null) {
            sdk = MIntegralSDKFactory.getMIntegralSDK();
            // authority_all_info is set to 1 for ACCEPT, or for UNKNOW outside the GDPR region,
            // and to 0 otherwise. For example, UNKNOW inside the region gives 0.
            if (WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.ACCEPT
                    ||(WindAds.sharedAds().getUserGDPRConsentStatus() == WindConsentStatus.UNKNOW && !SDKConfig.sharedInstance().is_gdpr_region())) {
                sdk.setUserPrivateInfoType(context, "authority_all_info", 1);
            }else{
                sdk.setUserPrivateInfoType(context, "authority_all_info", 0);
            }

            MIntegralUser user = new MIntegralUser();
            user.setAge(WindAds.sharedAds().getUserAge());
            sdk.reportUser(user);

            // The configuration map is built from appId and appKey. In mock mode it is rebuilt
            // from fixed values before init.
            Map<String, String> configurationMap = sdk.getMTGConfigurationMap(appId, appKey);

            if (Constants.IS_MOCK)
                configurationMap = sdk.getMTGConfigurationMap("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_APP_KEY");

            sdk.init(configurationMap, context);

            // Set as soon as init returns, without waiting for any SDK callback.
            isAdapterInitSuccess = true;

        } else {
            SigmobLog.e("Mintegral init need activity");

            if (mWindVideoAdConnector != null) {
                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, "Mintegral init need activity");
                mWindVideoAdConnector.adapterDidInitFail(adAdapter, adAdapterError);
            }

        }

    }


    /**
     * An empty placementId returns false, as does a placement with no handler created by loadAd.
     * Otherwise the answer is the handler's own isReady.
     */
    public boolean isReady(String placementId) throws IllegalArgumentException {

        if (!TextUtils.isEmpty(placementId)) {

            MTGRewardVideoHandler mtgRewardVideoHandler = placementIDMTGRewardMaps.get(placementId);

            if (mtgRewardVideoHandler != null) {
                boolean isReady = mtgRewardVideoHandler.isReady();
                if (isReady)
                    SigmobLog.d("isReady true mtgRewardVideoHandler ." + mtgRewardVideoHandler + " placement_id " + placementId);
                else
                    SigmobLog.d("isReady false mtgRewardVideoHandler ." + mtgRewardVideoHandler + " placement_id " + placementId);
                return isReady;
            } else {
                SigmobLog.d("isReady false mtgRewardVideoHandler is null. placement_id " + placementId);
            }

        } else {
            SigmobLog.d("isReady false placement_id is null . placement_id " + placementId);
        }
        return false;
    }


    public void loadAd(WindAdRequest request, ADStrategy strategy) throws IllegalArgumentException {

        String unitID = "";

        // The Mintegral unit id comes from the strategy's placement id, or from a fixed value in
        // mock mode.
        if (Constants.IS_MOCK)
            unitID = "YOUR_MINTEGRAL_UNIT_ID";
        else {
            unitID = strategy.getPlacement_id();
        }

        if (!TextUtils.isEmpty(unitID)) {

            // Handlers are looked up by Sigmob placement id and reused across loads until the ad
            // for that placement closes.
            MTGRewardVideoHandler mtgRewardVideoHandler = placementIDMTGRewardMaps.get(request.getPlacementId());

            if (mtgRewardVideoHandler == null) {
                // The handler is bound to whatever activity WindAds holds at creation time.
                mtgRewardVideoHandler = new MTGRewardVideoHandler(WindAds.sharedAds().getActivity(), unitID);
                mtgRewardVideoHandler.setRewardVideoListener(this);
                // The unit-id-to-request mapping is written only when a handler is created. Later
                // loads for the same placement reuse the first stored request. If two placements
                // share a unit id, the later creation replaces the earlier entry.
                placementIdAdRequests.put(unitID, request);
                placementIDMTGRewardMaps.put(request.getPlacementId(), mtgRewardVideoHandler);
            }

            // If the handler is already ready, success is reported at once and no new load is
            // started.
            if (mtgRewardVideoHandler.isReady()) {
                SigmobLog.d("loadAd mtgRewardVideoHandler  isready ." + mtgRewardVideoHandler + " placement_id " + request.getPlacementId() + " unintId " + unitID);

                if (mWindVideoAdConnector != null)
                    mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, request.getPlacementId());

            } else {
                SigmobLog.d("loadAd mtgRewardVideoHandler ." + mtgRewardVideoHandler + " placement_id " + request.getPlacementId() + " unintId " + unitID);
                // The result arrives later through onVideoLoadSuccess or onVideoLoadFail, found by
                // unit id.
                mtgRewardVideoHandler.load();
            }

        } else {

            // An empty unit id fails immediately with the placement-empty error against the Sigmob
            // placement.
            if (mWindVideoAdConnector != null) {
                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_PLACEMENTID_EMPTY.getMessage());
                mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, adAdapterError, request.getPlacementId());
            }
            SigmobLog.e("The rewarded ad wasn't loaded yet.");

        }

    }

    public void presentRewardVideoAd(Activity activity, WindAdRequest playRequest) throws IllegalArgumentException {

        // A missing handler or one that is not ready gives the not-ready failure, and
        // playAdRequest is left unchanged.
        MTGRewardVideoHandler mtgRewardVideoHandler = placementIDMTGRewardMaps.get(playRequest.getPlacementId());
        if (mtgRewardVideoHandler != null && mtgRewardVideoHandler.isReady()) {
            playAdRequest = playRequest;
            mtgRewardVideoHandler.show("1");

        } else {
            if (mWindVideoAdConnector != null) {
                WindAdAdapterError adAdapterError = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, adAdapterError, playRequest.getPlacementId());
            }
        }
    }

    /**
     * Unit ids with no recorded request are only logged. This is the only callback that reports a
     * load success.
     */
    @Override
    public void onVideoLoadSuccess(String unitId) {

        WindAdRequest request = placementIdAdRequests.get(unitId);
        SigmobLog.d("onVideoLoadSuccess mtgRewardVideoHandler . placement_id " + (request != null ? request.getPlacementId() : null) + " unitId " + unitId);

        if (mWindVideoAdConnector != null && request != null)
            mWindVideoAdConnector.adapterDidLoadAdSuccessRewardVideoAd(adAdapter, request.getPlacementId());
    }

    @Override
    public void onLoadSuccess(String unitId) {
        // Only logs. The connector hears about load success from onVideoLoadSuccess.
        SigmobLog.d("onVideoLoadSuccess mtgRewardVideoHandler . placement_id "  + " unitId " + unitId);

    }

    @Override
    public void onVideoLoadFail(String unitId) {

        WindAdRequest request = placementIdAdRequests.get(unitId);

        SigmobLog.d("onVideoLoadFail mtgRewardVideoHandler . unitId " + unitId);

        if (mWindVideoAdConnector != null && request != null) {
            SigmobLog.d("onVideoLoadFail mtgRewardVideoHandler . placement_id " + request.getPlacementId());

            // Every video load failure is reported as the no-ads error with code 0, whatever
            // caused it.
            WindAdAdapterError adAdapterError = new WindAdAdapterError(0, WindAdError.RTB_SIG_DSP_NO_ADS_ERROR.getMessage());
            mWindVideoAdConnector.adapterDidFailToLoadRewardVideoAd(adAdapter, adAdapterError, request.getPlacementId());
        }
    }

    @Override
    public void onAdShow() {
        // Showing the ad is reported to the connector as the start of playback.
        if (mWindVideoAdConnector != null && playAdRequest != null)
            mWindVideoAdConnector.adapterDidStartPlayingRewardVideoAd(adAdapter, playAdRequest.getPlacementId());
    }

    @Override
    public void onEndcardShow(String unitId) {

    }

    @Override
    public void onAdClose(boolean isCompleteView, String unitId, float rewardAmount) {

        if (mWindVideoAdConnector != null && playAdRequest != null) {
            // The completion flag comes from Mintegral's isCompleteView argument for this close.
            mWindVideoAdConnector.adapterDidCloseRewardVideoAd(adAdapter, new WindRewardInfo(1, playAdRequest.getPlacementId(), isCompleteView), playAdRequest.getPlacementId());
        }

        // Dropping the handler makes the next loadAd for this placement create and load a new one.
        // That new creation overwrites the unit id's request entry.
        placementIDMTGRewardMaps.remove(playAdRequest.getPlacementId());
    }

    @Override
    public void onShowFail(String message) {

        if (mWindVideoAdConnector != null && playAdRequest != null) {
            // Show failures carry code 0 with Mintegral's message text.
            WindAdAdapterError adAdapterError = new WindAdAdapterError(0, message);
            mWindVideoAdConnector.adapterDidFailToPlayingRewardVideoAd(adAdapter, adAdapterError, playAdRequest.getPlacementId());
        }

    }

    @Override
    public void onVideoAdClicked(String unitId) {
        if (mWindVideoAdConnector != null && playAdRequest != null)
            mWindVideoAdConnector.adapterDidAdClick(adAdapter, playAdRequest.getPlacementId());
    }

    @Override
    public void onVideoComplete(String unitId) {
        // Records that the video played to the end.
        mIsComplete = true;
    }

}
