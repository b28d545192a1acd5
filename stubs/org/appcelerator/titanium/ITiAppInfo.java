package org.appcelerator.titanium;

/**
 * Stands in for the framework's app metadata type; only what is read is declared.
 */
public interface ITiAppInfo
{
	String getDeployType();

	String getId();

	String getName();

	String getVersion();
}
