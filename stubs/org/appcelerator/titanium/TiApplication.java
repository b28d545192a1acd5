package org.appcelerator.titanium;

import android.app.Application;

import org.appcelerator.kroll.common.Log;

/**
 * Stands in for the framework's application class.
 */
public class TiApplication extends Application
{
	private static final String TAG = "TiApplication";
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;

	protected void postAppInfo()
	{
		Log.d(TAG, "App " + appInfo.getName() + " (" + appInfo.getId() + ") " + appInfo.getVersion() + ", " + getDeployType(), Log.DEBUG_MODE);
	}

	protected void postOnCreate()
	{
		Log.d(TAG, "Started with stylesheet " + stylesheet.getClass().getName(), Log.DEBUG_MODE);
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	public String getDeployType()
	{
		return appInfo.getDeployType();
	}

	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
