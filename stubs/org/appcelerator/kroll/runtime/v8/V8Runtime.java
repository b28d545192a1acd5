package org.appcelerator.kroll.runtime.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.mozilla.javascript.Context;

/**
 * Stands in for the framework's V8 runtime, which does not run here: scripts run on Rhino.
 */
public final class V8Runtime extends KrollRuntime
{
	private static final String TAG = "V8Runtime";
	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new LinkedHashMap<>();

	public void addExternalModule(String name, Class<? extends KrollExternalModule> bootstrap)
	{
		externalModules.put(name, bootstrap);
	}

	@Override
	protected void initRuntime()
	{
		try
		{
			RhinoRuntime.init(Context.enter());
		}
		finally
		{
			Context.exit();
		}
		for (Map.Entry<String, Class<? extends KrollExternalModule>> module : externalModules.entrySet())
		{
			Log.d(TAG, "Bootstrapping module " + module.getKey(), Log.DEBUG_MODE);
			try
			{
				module.getValue().getConstructor().newInstance().bootstrap();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}

	@Override
	public Object evalString(String source)
	{
		try
		{
			return Context.enter().evaluateString(RhinoRuntime.getGlobalScope(), source, "script", 1, null);
		}
		finally
		{
			Context.exit();
		}
	}

	@Override
	public void dispose()
	{
		Log.d(TAG, "dispose()", Log.DEBUG_MODE);
		KrollGeneratedBindings.dispose();
	}
}
