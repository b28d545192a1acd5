package org.appcelerator.kroll;

import android.content.Context;

/**
 * Stands in for the framework's script runtime: the one that init starts is the running one.
 */
public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
		runtime.initRuntime();
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	protected abstract void initRuntime();

	public abstract Object evalString(String source);

	public abstract void dispose();
}
