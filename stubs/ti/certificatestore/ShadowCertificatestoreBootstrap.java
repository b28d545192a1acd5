package ti.certificatestore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the module's V8 native binding, which cannot exist without V8: a Robolectric shadow of
 * nativeBootstrap that registers the module's bindings, as the native one does.
 */
@Implements(CertificatestoreBootstrap.class)
public class ShadowCertificatestoreBootstrap
{
	@Implementation
	protected void nativeBootstrap()
	{
		certificatestoreGeneratedBindings.init();
	}
}
