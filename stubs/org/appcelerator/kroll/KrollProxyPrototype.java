package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.mozilla.javascript.Scriptable;

/**
 * Stands in for the framework's root prototype of every proxy binding; it chains to Object.prototype.
 */
public class KrollProxyPrototype extends Proxy
{
	private static KrollProxyPrototype proxyPrototype;

	public static KrollProxyPrototype getProxyPrototype()
	{
		if (proxyPrototype == null)
		{
			proxyPrototype = new KrollProxyPrototype();
		}
		return proxyPrototype;
	}

	@Override
	public Scriptable getPrototype()
	{
		return getObjectPrototype(RhinoRuntime.getGlobalScope());
	}

	@Override
	public String getClassName()
	{
		return "KrollProxy";
	}
}
