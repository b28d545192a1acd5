package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Stands in for the framework's root activity: it has the modules verified, then runs the start script.
 */
public class TiRootActivity extends Activity
{
	private static final String TAG = "TiRootActivity";
	private static final String START_SCRIPT = "Resources/app.js";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
		String source = KrollAssetHelper.readAsset(START_SCRIPT);
		if (source == null)
		{
			Log.e(TAG, "No start script " + START_SCRIPT);
			return;
		}
		KrollRuntime.getInstance().evalString(source);
	}

	@Override
	protected void onDestroy()
	{
		if (isFinishing())
		{
			KrollRuntime.getInstance().dispose();
		}
		super.onDestroy();
	}
}
