package org.appcelerator.kroll.common;

/**
 * Stands in for the framework's logger: every message goes to android.util.Log.
 */
public final class Log
{
	public static final String DEBUG_MODE = "DEBUG_MODE";

	public static void d(String tag, String msg, String mode)
	{
		android.util.Log.d(tag, msg);
	}

	public static void e(String tag, String msg)
	{
		android.util.Log.e(tag, msg);
	}
}
