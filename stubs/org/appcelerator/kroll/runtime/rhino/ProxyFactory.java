package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * Stands in for the framework's factory of script objects for bindings registered by name.
 */
public final class ProxyFactory
{
	public static Scriptable createRhinoProxy(Context cx, Scriptable scope, String name, Object[] args)
	{
		return KrollBindings.getProxyBinding(cx, scope, name, KrollBindings.bindings.get(name)).jsConstructor(scope, args);
	}
}
