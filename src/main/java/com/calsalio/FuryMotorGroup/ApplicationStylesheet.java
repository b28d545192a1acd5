/*
 * Empty stylesheet subclass that the application installs as its Titanium stylesheet.
 */
package com.calsalio.FuryMotorGroup;

import org.appcelerator.titanium.TiStylesheet;

@SuppressWarnings("all")
public final class ApplicationStylesheet extends TiStylesheet {



}
