/*
 * Trusts a TLS certificate chain when the platform's default trust managers accept it, or when
 * managers built from a keystore already in CertificatestoreModule.keyStores accept it. The
 * constructor copies the keystore list once, so a keystore added later counts only for trust
 * managers built after it. A check asks each collected manager in order and stops at the first
 * that accepts. The accepted issuers are the union of the issuers of all managers.
 */
package ti.certificatestore;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.appcelerator.kroll.KrollProxy;

/**
 * Trusts what the default trust store or any keystore added to the module so far trusts.
 */
public class AdditionalKeyStoresTrustManager extends KrollProxy implements X509TrustManager
{
	private final List<X509TrustManager> trustManagers = new ArrayList<>();

	public AdditionalKeyStoresTrustManager() throws GeneralSecurityException
	{
		// Copying keeps the inserted null entry out of the module's shared list.
		List<KeyStore> keyStores = new ArrayList<>(CertificatestoreModule.keyStores);
		// A null keystore gives the default trust managers.
		keyStores.add(0, null);
		// The default managers come first, so check asks them before any added keystore.
		for (KeyStore keyStore : keyStores)
		{
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init(keyStore);
			for (TrustManager trustManager : factory.getTrustManagers())
			{
				// The factory can return managers of other kinds, and those are skipped.
				if (trustManager instanceof X509TrustManager)
				{
					trustManagers.add((X509TrustManager) trustManager);
				}
			}
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		check(chain, authType, true);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		check(chain, authType, false);
	}

	private void check(X509Certificate[] chain, String authType, boolean client) throws CertificateException
	{
		// Each refusal is attached as a suppressed exception. If no managers were collected, this
		// exception is thrown at once.
		CertificateException refused = new CertificateException("Certificate chain not trusted");
		for (X509TrustManager trustManager : trustManagers)
		{
			try
			{
				if (client)
				{
					trustManager.checkClientTrusted(chain, authType);
				}
				else
				{
					trustManager.checkServerTrusted(chain, authType);
				}
				// The first manager that accepts ends the check, and later managers are not asked.
				return;
			}
			catch (CertificateException e)
			{
				refused.addSuppressed(e);
			}
		}
		throw refused;
	}

	@Override
	public X509Certificate[] getAcceptedIssuers()
	{
		List<X509Certificate> issuers = new ArrayList<>();
		for (X509TrustManager trustManager : trustManagers)
		{
			issuers.addAll(List.of(trustManager.getAcceptedIssuers()));
		}
		return issuers.toArray(new X509Certificate[0]);
	}
}
