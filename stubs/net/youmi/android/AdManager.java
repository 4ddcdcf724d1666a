package net.youmi.android;

import android.content.Context;

/**
 * Stand-in for the ad SDK, which no registry serves: init is taken and no ad is fetched or shown.
 */
public class AdManager {

	public static void init(Context context, String appId, String appSecret,
			int requestInterval, boolean testMode) {
	}
}
