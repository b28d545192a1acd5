/*
 * Drives the ti.certificatestore module from script on the running runtime. Each test launches the
 * activity and requires the module, then checks its functions, the trust it adds, its errors, and
 * how its script bindings are cached and disposed. Keystores are generated with the JDK's keytool
 * in a temporary folder.
 */
package ti.certificatestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import com.calsalio.FuryMotorGroup.FuryMotorGroupActivity;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mozilla.javascript.WrappedException;
import org.mozilla.javascript.Wrapper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CertificatestoreTest
{
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The controller is kept so that a test can later drive the activity through to destruction.
	 */
	private final ActivityController<FuryMotorGroupActivity> launch = Robolectric.buildActivity(FuryMotorGroupActivity.class).setup();

	private static Object run(String script)
	{
		// Every script first binds m to the module, and the value of its last expression is
		// returned.
		return KrollRuntime.getInstance().evalString("var m = require('ti.certificatestore');\n" + script);
	}

	/**
	 * Makes a PKCS12 keystore with password "secret" holding a self-signed certificate under alias "test".
	 */
	private File keyStore() throws Exception
	{
		File file = new File(folder.getRoot(), "test.p12");
		// Passing the store password on the command line keeps keytool from prompting, and its
		// output goes to the test's own streams.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "test", "-keyalg", "RSA", "-dname", "CN=test", "-keystore", file.getPath(), "-storepass", "secret").inheritIO().start();
		assertEquals(0, keytool.waitFor());
		return file;
	}

	@Test
	public void requireGivesTheModuleWithItsFunctions()
	{
		// The misspelled name shows that an unknown member reads as undefined. The last item shows
		// that require returns the same object on a second call.
		assertEquals("function,function,function,undefined,true", run("[typeof m.addCertificate, typeof m.getTrustManager, typeof m.createAdditionalKeyStoresTrustManager, typeof m.addCertificatf, m === require('ti.certificatestore')].join()"));
	}

	@Test
	public void addedKeyStoreIsTrustedByLaterTrustManagers() throws Exception
	{
		File file = keyStore();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(file))
		{
			keyStore.load(in, "secret".toCharArray());
		}
		X509Certificate[] chain = {(X509Certificate) keyStore.getCertificate("test")};
		// This manager is made before addCertificate, so its copy of the keystore list lacks the
		// new keystore. unwrap gives the Java object behind the script wrapper.
		X509TrustManager before = (X509TrustManager) ((Wrapper) run("m.getTrustManager()")).unwrap();
		run("m.addCertificate('" + file + "', 'secret')");
		X509TrustManager after = (X509TrustManager) ((Wrapper) run("m.getTrustManager()")).unwrap();
		assertThrows(CertificateException.class, () -> before.checkServerTrusted(chain, "RSA"));
		after.checkServerTrusted(chain, "RSA");
	}

	@Test
	public void addCertificateFailuresAreScriptErrors() throws Exception
	{
		// A missing argument reaches Java as a WrappedException whose message gives the expected
		// and the actual argument counts.
		assertTrue(assertThrows(WrappedException.class, () -> run("m.addCertificate('a')")).getMessage().contains("Expected 2 but got 1"));
		assertThrows(WrappedException.class, () -> run("m.addCertificate('" + keyStore() + "', 'wrong')"));
	}

	@Test
	public void trustManagerBindingIsCreatedCachedAndHidden()
	{
		assertTrue(((Proxy) run("m.createAdditionalKeyStoresTrustManager()")).getProxy() instanceof AdditionalKeyStoresTrustManager);
		assertSame(AdditionalKeyStoresTrustManagerPrototype.getProxyPrototype(), run("m.AdditionalKeyStoresTrustManager"));
		// Two reads give the same object, and an assignment replaces the value that later reads
		// see.
		assertEquals("true,5", run("var a = m.AdditionalKeyStoresTrustManager; var same = a === m.AdditionalKeyStoresTrustManager; m.AdditionalKeyStoresTrustManager = 5; [same, m.AdditionalKeyStoresTrustManager].join()"));
	}

	@Test
	public void finishingTheLaunchActivityDisposesTheBindings()
	{
		// Reading the property first ensures the trust manager binding exists and has a prototype
		// to dispose.
		run("m.AdditionalKeyStoresTrustManager");
		assertNotNull(CertificatestoreModulePrototype.getProxyPrototype());
		assertNotNull(AdditionalKeyStoresTrustManagerPrototype.getProxyPrototype());
		// finish makes isFinishing true, and only then does onDestroy dispose the runtime and its
		// bindings.
		launch.get().finish();
		launch.pause().stop().destroy();
		assertNull(CertificatestoreModulePrototype.getProxyPrototype());
		assertNull(AdditionalKeyStoresTrustManagerPrototype.getProxyPrototype());
	}
}
