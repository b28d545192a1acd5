/*
 * Module bootstrap that delegates straight to a native method to set up bindings.
 */
package ti.certificatestore;

import org.appcelerator.kroll.KrollExternalModule;

public class CertificatestoreBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}
	
	private native void nativeBootstrap();
}
