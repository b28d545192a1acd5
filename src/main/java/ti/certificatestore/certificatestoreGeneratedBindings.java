/*
 * Registers the module and trust manager prototype classes with KrollBindings, under the binding
 * names that the module prototype later looks up.
 */
package ti.certificatestore;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class certificatestoreGeneratedBindings {
	public static void init() {
		KrollBindings.addExternalBinding("ti.certificatestore.CertificatestoreModule", CertificatestoreModulePrototype.class);
		KrollBindings.addExternalBinding("ti.certificatestore.AdditionalKeyStoresTrustManager", AdditionalKeyStoresTrustManagerPrototype.class);
	}
}
