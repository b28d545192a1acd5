package facebook;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Stands in for the Facebook sign-in module, which is not rebuilt here: its bootstrap registers nothing.
 */
public class FacebookBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
