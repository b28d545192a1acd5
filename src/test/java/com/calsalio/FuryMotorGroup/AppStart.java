package com.calsalio.FuryMotorGroup;

import java.nio.file.Files;
import java.nio.file.Path;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app under Robolectric and prints its log; given -Dscript=path, it then runs
 * that script on the app's running runtime and prints the result.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		Robolectric.setupActivity(FuryMotorGroupActivity.class);
		// The logs gathered during launch are printed once, after setupActivity returns.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
		{
			System.out.println(item.tag + ": " + item.msg);
		}
		String script = System.getProperty("script");
		if (script != null)
		{
			// From here on, log lines go straight to standard output, so the script's own logging
			// appears before its result.
			ShadowLog.stream = System.out;
			// Runs in the global scope of the runtime that the launch started.
			System.out.println("Result: " + KrollRuntime.getInstance().evalString(Files.readString(Path.of(script))));
		}
	}
}
