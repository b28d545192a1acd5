package org.appcelerator.titanium;

import android.app.Activity;
import android.app.AlertDialog;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.common.Log;

/**
 * Stands in for the framework's module licence check. The licence service cannot be had here; the
 * stand-in for it, isLicensed, refuses every request. A refusal is logged and shown, and the app goes on.
 */
public class TiVerify
{
	private static final String TAG = "TiVerify";
	private final Activity activity;
	private final TiApplication application;

	public TiVerify(Activity activity, TiApplication application)
	{
		this.activity = activity;
		this.application = application;
	}

	public void verify()
	{
		StringBuilder modules = new StringBuilder();
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfos())
		{
			modules.append(modules.length() == 0 ? "" : ", ").append(info.getId()).append(' ').append(info.getVersion());
		}
		if (!isLicensed(application.getAppInfo().getId(), application.getDeployType(), modules.toString()))
		{
			String message = "Module licence refused: " + modules;
			Log.e(TAG, message);
			new AlertDialog.Builder(activity).setTitle("Module verification").setMessage(message).setPositiveButton(android.R.string.ok, null).show();
		}
	}

	/**
	 * Stand-in for the module licence service: it always refuses.
	 */
	private static boolean isLicensed(String appId, String deployType, String modules)
	{
		return false;
	}
}
