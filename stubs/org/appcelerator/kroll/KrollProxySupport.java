package org.appcelerator.kroll;

/**
 * Stands in for the framework's type of the Java proxy that a script object holds.
 */
public interface KrollProxySupport
{
}
