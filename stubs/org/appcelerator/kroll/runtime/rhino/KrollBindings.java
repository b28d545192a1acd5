package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * Stands in for the framework's table of script bindings by name.
 */
public final class KrollBindings
{
	static final Map<String, Class<? extends Proxy>> bindings = new LinkedHashMap<>();

	public static void addExternalBinding(String name, Class<? extends Proxy> binding)
	{
		bindings.put(name, binding);
	}

	/**
	 * The shared prototype of the binding, built when it has none.
	 */
	public static Proxy getProxyBinding(Context cx, Scriptable scope, String name, Class<? extends Proxy> binding)
	{
		try
		{
			Proxy prototype = (Proxy) binding.getMethod("getProxyPrototype").invoke(null);
			if (prototype == null)
			{
				prototype = binding.getConstructor().newInstance();
				prototype.setParentScope(scope);
				prototype.activatePrototypeMap(prototype.getMaxPrototypeId());
			}
			return prototype;
		}
		catch (ReflectiveOperationException e)
		{
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}
}
