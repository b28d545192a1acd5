/*
 * Root activity for the app, inheriting all of its behaviour from Titanium.
 */
package com.calsalio.FuryMotorGroup;

import org.appcelerator.titanium.TiRootActivity;

public final class FuryMotorGroupActivity extends TiRootActivity {

}
