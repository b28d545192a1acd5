/*
 * Launches the app's activity under Robolectric for each test, then checks what start-up left
 * behind: the log lines, the registered module infos, the app info, the licence alert and the
 * declared permissions.
 */
package com.calsalio.FuryMotorGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.stream.Collectors;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * Field initializers run for each test instance, so every test begins by launching the
	 * activity.
	 */
	private final FuryMotorGroupActivity activity = Robolectric.setupActivity(FuryMotorGroupActivity.class);
	private final TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();

	/**
	 * Joins the captured log items as "tag: message" lines, so a test can match adjacent entries
	 * with embedded newlines.
	 */
	private static String log()
	{
		return ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void startPostsAppInfoStartsModulesAndRegistersTheirInfos()
	{
		String log = log();
		assertTrue(log.contains("TiApplication: App Fury Motor Group (com.calsalio.FuryMotorGroup) 1.3, development"));
		// This checks order as well as presence, because the three bootstrap lines must be
		// adjacent and in this sequence.
		assertTrue(log.contains("V8Runtime: Bootstrapping module facebook\nV8Runtime: Bootstrapping module ti.map\nV8Runtime: Bootstrapping module ti.certificatestore"));
		assertTrue(log.contains("TiApplication: Started with stylesheet " + ApplicationStylesheet.class.getName()));
		// The module infos are kept in a LinkedHashMap, so this string also fixes the order in
		// which the modules were registered.
		assertEquals("[facebook 3.0.3, ti.map 2.3.1, ti.certificatestore 1.0.0]", KrollModule.getCustomModuleInfos().stream().map(info -> info.getId() + " " + info.getVersion()).collect(Collectors.toList()).toString());
	}

	@Test
	public void appInfoIsReadFromTheApp()
	{
		assertEquals("com.calsalio.FuryMotorGroup", app.getAppInfo().getId());
		assertEquals("Fury Motor Group", app.getAppInfo().getName());
		assertEquals("development", app.getDeployType());
	}

	@Test
	public void launchShowsTheModuleLicenceRefusalAndGoesOn()
	{
		// Only the most recent alert is read, so a dialog shown after the licence alert would fail
		// this test.
		assertEquals("Module licence refused: facebook 3.0.3, ti.map 2.3.1, ti.certificatestore 1.0.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void startScriptIsAskedThroughTheHookAndNotFound()
	{
		// The hook answers null, so the root activity logs the missing script in the very next
		// line and evaluates nothing.
		assertTrue(log().contains("AssetCryptImpl: No asset held for Resources/app.js\nTiRootActivity: No start script Resources/app.js"));
	}

	@Test
	public void mapsPermissionIsDeclaredAndRequested() throws Exception
	{
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.MAPS_RECEIVE));
		// MAPS_RECEIVE must also be the first permission that the app itself declares.
		assertEquals(Manifest.permission.MAPS_RECEIVE, info.permissions[0].name);
	}
}
