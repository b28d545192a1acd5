package ti.certificatestore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;

/**
 * A certificate store that can be used with HTTPClient: keystores added to it are trusted beside the
 * default ones.
 */
public class CertificatestoreModule extends KrollModule
{
	private static final String TAG = "CertificatestoreModule";
	/**
	 * Shared by every module instance and only ever appended to; trust managers copy it when
	 * built, so an added keystore affects only managers made afterwards.
	 */
	static final List<KeyStore> keyStores = new ArrayList<>();

	/**
	 * Adds the PKCS12 keystore at path, opened with password.
	 */
	public void addCertificate(String path, String password) throws GeneralSecurityException, IOException
	{
		Log.d(TAG, "addCertificate(" + path + ")", Log.DEBUG_MODE);
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(path))
		{
			// A wrong password or a file that is not PKCS12 throws here, so the keystore is never
			// added; a null password throws NullPointerException.
			keyStore.load(in, password.toCharArray());
		}
		keyStores.add(keyStore);
	}

	public X509TrustManager getTrustManager() throws GeneralSecurityException
	{
		// A new manager on every call, holding the keystores added so far.
		return new AdditionalKeyStoresTrustManager();
	}
}
