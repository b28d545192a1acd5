/*
 * Application entry point that builds the Titanium runtime when the process starts. onCreate runs
 * the base setup, then publishes the app info and installs asset decryption. It next registers
 * three native modules on a V8 runtime and initialises Kroll with that runtime. Last, it sets the
 * stylesheet and records each module's descriptive info. verifyCustomModules hands the checks to
 * TiVerify.
 */
package com.calsalio.FuryMotorGroup;

import facebook.FacebookBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiVerify;

import ti.certificatestore.CertificatestoreBootstrap;
import ti.map.MapBootstrap;

public final class FuryMotorGroupApplication extends TiApplication {

    private static final String TAG = "FuryMotorGroupApplication";

    @Override
    public void onCreate() {
        // The base class setup runs first, before any app-specific state is assigned.
        super.onCreate();

        appInfo = new FuryMotorGroupAppInfo(this);
        // Posting comes after the assignment, so the info just built is the one published.
        postAppInfo();

        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        
        V8Runtime runtime = new V8Runtime();

        // Modules are registered on the runtime before KrollRuntime.init receives it. Each module
        // name maps to the bootstrap class that loads its native bindings.
        runtime.addExternalModule("facebook", FacebookBootstrap.class);
        runtime.addExternalModule("ti.map", MapBootstrap.class);
        runtime.addExternalModule("ti.certificatestore", CertificatestoreBootstrap.class);

        KrollRuntime.init(this, runtime);
        
        this.stylesheet = new ApplicationStylesheet();
        postOnCreate();
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9",  "3.0.3", "Allows facebook integration for Titanium apps", "Alex Example", "Apache Public License v2", "Copyright (c) 2009-2013 by Appcelerator, Inc.")); 

        KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee",  "2.3.1", "External version of Map module to support new Google Map v2 sdk", "Sam Example", "Apache Public License v2", "Copyright (c) 2013 by Appcelerator, Inc.")); 

        KrollModule.addCustomModuleInfo(new KrollModuleInfo("certificatestore", "ti.certificatestore", "4114459b-cd9a-46d8-942b-6b3fb325f706",  "1.0.0", "A certificate store that can be used with HTTPClient in Titanium.", "Jordan Example", "Apache License, Version 2.0", "Copyright (c) 2010-2012 by Appcelerator, Inc.")); 

    }


	@Override
	public void verifyCustomModules(TiRootActivity tiRootActivity) {
		// A new verifier is built on each call from the root activity and this application, and it
		// runs at once.
		TiVerify tiVerify = new TiVerify(tiRootActivity, this);
		tiVerify.verify();
	}
}
