package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

/**
 * Stands in for the framework's Rhino proxy: the script object of a binding, holding its Java proxy.
 * Instance ids receive the object that a lookup began at.
 */
public abstract class Proxy extends IdScriptableObject
{
	protected boolean isModule;
	private KrollProxySupport proxy;

	public KrollProxySupport getProxy()
	{
		return proxy;
	}

	public Scriptable getRhinoObject()
	{
		return this;
	}

	protected Class<? extends Proxy> getParent()
	{
		return null;
	}

	protected int getMaxPrototypeId()
	{
		return 0;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return null;
	}

	/**
	 * A new object of the same binding, with a new Java proxy.
	 */
	protected Scriptable jsConstructor(Scriptable scope, Object[] args)
	{
		try
		{
			Proxy object = getClass().getConstructor().newInstance();
			object.setParentScope(scope);
			object.proxy = object.createProxy(null, args);
			return object;
		}
		catch (ReflectiveOperationException e)
		{
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}

	@Override
	public Object get(String name, Scriptable start)
	{
		int info = findInstanceIdInfo(name);
		if (info == 0 || defaultHas(name))
		{
			return super.get(name, start);
		}
		return getInstanceIdValue(info & 0xFFFF, start);
	}

	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		return super.getInstanceIdValue(id);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value)
	{
		// IdScriptableObject sets an instance id only when the lookup began at this object.
		setInstanceIdValue(id, this, value);
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		super.setInstanceIdValue(id, value);
	}

	/**
	 * Stock defineProperty goes through put, back into the instance id; this makes an ordinary
	 * property instead, with the attributes of a plain assignment.
	 */
	@Override
	public void defineProperty(String name, Object value, int attributes)
	{
		defaultPut(name, value);
	}
}
