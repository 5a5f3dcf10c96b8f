/*
 * Answers device-state questions, namely airplane mode, SIM presence and SIM operator, by
 * delegating to MetaInfo. A lazily created shared instance is bound to whatever activity HeContext
 * returns at first use.
 */
package com.galvodex.crazycell.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.galvodex.crazycell.android.HeContext;
import com.galvodex.crazycell.android.utils.MetaInfo;

public class DeviceStateChecker {
	private Context context = null;

	public DeviceStateChecker(Context context) {
		this.context = context;
	}

	private static DeviceStateChecker instance = null;

    /**
     * Built on the first call from the activity current at that moment; later calls reuse it even
     * after that activity has gone.
     */
    public static DeviceStateChecker getInstance(){
        if(instance == null){
            instance = new DeviceStateChecker(HeContext.getActivity());
        }
        return instance;
    }
	public boolean isAirPlaneModeOn() {
		// The result depends only on MetaInfo.isAirPlaneModeOn().
		if (!MetaInfo.isAirPlaneModeOn()) {
			return false;
		}


		DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				// Settings open only if some activity resolves the intent, which avoids
				// ActivityNotFoundException from startActivity.
				if (context.getPackageManager().resolveActivity(intent, 0) != null) {
					context.startActivity(intent);
				}

			}
		};
		return true;
	}

	public boolean isSimCardAlready(MetaInfo.NetOperatorType type) {
		if (MetaInfo.isSimCardAlready()) {
			// True only when a SIM is present and MetaInfo maps this checker's context to the
			// requested operator type.
			if (MetaInfo.getNetOperatorType(context) == type) {
				return true;
			}
		}
		return false;
	}

	public boolean isAnySimCardAlready() {
		if(MetaInfo.isSimCardAlready()) {
			return true;
		}
		return false;
	}

}
