package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Stands in for the Google Maps module, which is not rebuilt here: its bootstrap registers nothing.
 */
public class MapBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
