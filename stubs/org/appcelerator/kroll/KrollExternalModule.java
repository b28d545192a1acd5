package org.appcelerator.kroll;

/**
 * Stands in for the framework's entry point of an external module, bootstrapped when the runtime starts.
 */
public interface KrollExternalModule
{
	void bootstrap();
}
