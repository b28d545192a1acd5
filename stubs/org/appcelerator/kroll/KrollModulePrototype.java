package org.appcelerator.kroll;

import org.mozilla.javascript.Scriptable;

/**
 * Stands in for the framework's root prototype of every module binding; it chains to KrollProxyPrototype.
 */
public class KrollModulePrototype extends KrollProxyPrototype
{
	private static KrollModulePrototype modulePrototype;

	public static KrollModulePrototype getProxyPrototype()
	{
		if (modulePrototype == null)
		{
			modulePrototype = new KrollModulePrototype();
		}
		return modulePrototype;
	}

	@Override
	public Scriptable getPrototype()
	{
		return KrollProxyPrototype.getProxyPrototype();
	}

	@Override
	public String getClassName()
	{
		return "KrollModule";
	}
}
