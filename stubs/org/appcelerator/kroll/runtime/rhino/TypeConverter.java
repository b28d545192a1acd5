package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * Stands in for the framework's value conversion between scripts and Java, done by Rhino's own.
 */
public final class TypeConverter
{
	public static String jsObjectToJavaString(Object value, Scriptable scope)
	{
		return Context.toString(value);
	}

	public static Object javaObjectToJsObject(Object value, Scriptable scope)
	{
		return Context.javaToJS(value, scope);
	}
}
