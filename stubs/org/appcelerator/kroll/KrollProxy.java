package org.appcelerator.kroll;

/**
 * Stands in for the framework's Java proxy, the Java side of a script object.
 */
public class KrollProxy implements KrollProxySupport
{
	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Object rhinoObject, Object[] args, String creationUrl)
	{
		try
		{
			return proxyClass.getConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
