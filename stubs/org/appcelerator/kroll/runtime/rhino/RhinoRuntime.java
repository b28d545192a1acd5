package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Stands in for the framework's Rhino runtime: the global scope, with require(id) giving the
 * object of the module binding registered for that id, made once.
 */
public final class RhinoRuntime
{
	private static ScriptableObject globalScope;

	public static Scriptable getGlobalScope()
	{
		return globalScope;
	}

	public static void init(Context cx)
	{
		Map<String, Object> modules = new HashMap<>();
		globalScope = cx.initStandardObjects();
		globalScope.defineProperty("require", new LambdaFunction(globalScope, "require", 1,
			(c, scope, thisObj, args) -> modules.computeIfAbsent(Context.toString(args[0]), id -> require(c, scope, id))), ScriptableObject.DONTENUM);
	}

	private static Object require(Context cx, Scriptable scope, String id)
	{
		for (Map.Entry<String, Class<? extends Proxy>> binding : KrollBindings.bindings.entrySet())
		{
			String name = binding.getKey();
			if (name.substring(0, name.lastIndexOf('.')).equals(id) && KrollBindings.getProxyBinding(cx, scope, name, binding.getValue()).isModule)
			{
				return ProxyFactory.createRhinoProxy(cx, scope, name, ScriptRuntime.emptyArgs);
			}
		}
		throw ScriptRuntime.constructError("Error", "No module " + id);
	}
}
