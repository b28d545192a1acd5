/*
 * Fixed application metadata handed to Titanium. Every getter returns a constant, and no state is
 * kept, so the values are the same for every instance and every call.
 */
package com.calsalio.FuryMotorGroup;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class FuryMotorGroupAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is neither stored nor used.
	 */
	public FuryMotorGroupAppInfo(TiApplication app)
	{
	}

	public String getDeployType()
	{
		return "development";
	}

	public String getId()
	{
		return "com.calsalio.FuryMotorGroup";
	}

	public String getName()
	{
		return "Fury Motor Group";
	}

	public String getVersion()
	{
		return "1.3";
	}

	public String getPublisher()
	{
		return "examplestudio";
	}

	public String getUrl()
	{
		return "http://www.examplestudio.example";
	}

	public String getCopyright()
	{
		return "2014 by examplestudio";
	}

	public String getDescription()
	{
		return "Fury Motor Group";
	}

	public String getIcon()
	{
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled()
	{
		return true;
	}

	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}

	/**
	 * The app reports itself as not fullscreen, so Titanium keeps the system UI visible.
	 */
	public boolean isFullscreen()
	{
		return false;
	}

	public String getBuildType()
	{
		return "";
	}
}
