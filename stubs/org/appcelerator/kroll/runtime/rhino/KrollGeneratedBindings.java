package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for the framework's list of binding classes in use, each disposed with the runtime.
 */
public final class KrollGeneratedBindings
{
	private static final Set<Class<?>> usedPrototypeClasses = new LinkedHashSet<>();

	public static void registerUsedPrototypeClass(Class<?> prototypeClass)
	{
		usedPrototypeClasses.add(prototypeClass);
	}

	public static void dispose()
	{
		for (Class<?> prototypeClass : usedPrototypeClasses)
		{
			try
			{
				prototypeClass.getMethod("dispose").invoke(null);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
		usedPrototypeClasses.clear();
	}
}
