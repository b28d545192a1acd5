package com.calsalio.FuryMotorGroup;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Asset decryption hook. The app's scripts were kept encrypted and are not in this source, so it
 * holds none and answers null for every path.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	private static final String TAG = "AssetCryptImpl";

	/**
	 * Every path, the start script included, gives null, so nothing is ever run from assets.
	 */
	public String readAsset(String path)
	{
		// The path is logged so tests can see which asset was asked for.
		Log.d(TAG, "No asset held for " + path, Log.DEBUG_MODE);
		return null;
	}
}
