package org.appcelerator.titanium;

/**
 * Stands in for the framework's style table, which holds no entries.
 */
public class TiStylesheet
{
}
