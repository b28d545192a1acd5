/*
 * Rhino prototype binding for the CertificatestoreModule proxy. It exposes addCertificate,
 * getTrustManager, createAdditionalKeyStoresTrustManager and a constructor as prototype methods,
 * plus an AdditionalKeyStoresTrustManager instance property. findPrototypeId and initPrototypeId
 * map each name to an id and arity, and execIdCall dispatches by id. The wrapper methods unwrap
 * the Java proxy, convert the arguments, make the call and convert the result. The instance
 * property resolves lazily to the trust manager binding and is cached per prototype; a static
 * field holds the shared prototype.
 */
package ti.certificatestore;

import javax.net.ssl.X509TrustManager;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class CertificatestoreModulePrototype extends KrollModulePrototype
{
    private static final String CLASS_TAG = "CertificatestoreModule";
    private static final String TAG = "CertificatestoreModulePrototype";
    /**
     * Shared prototype; it is set by the first construction of this exact class and cleared by
     * dispose().
     */
    private static CertificatestoreModulePrototype certificatestoreModulePrototype;
	public static CertificatestoreModulePrototype getProxyPrototype() {
		return certificatestoreModulePrototype;
    }
    public static void dispose() {
        Log.d(TAG, "dispose()", Log.DEBUG_MODE);
        certificatestoreModulePrototype = null;
    }
    public CertificatestoreModulePrototype() {
        if (CertificatestoreModulePrototype.certificatestoreModulePrototype == null && getClass().equals(CertificatestoreModulePrototype.class)) {
            certificatestoreModulePrototype = this;
            KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
        }
        // Every instance is flagged as a module, not just the shared one.
        isModule = true;
    }
    @Override
    public Scriptable getPrototype() {
        // The shared prototype chains to the base module prototype, and other instances chain to
        // the shared one.
        return ((this == certificatestoreModulePrototype) ? KrollModulePrototype.getProxyPrototype() : certificatestoreModulePrototype);
    }
    @Override
    protected Class<? extends Proxy> getParent() {
        return KrollModulePrototype.class;
    }
    @Override
    protected KrollProxySupport createProxy(final String creationUrl, final Object[] args) {
        // Builds a CertificatestoreModule Java proxy from the creation URL and the script
        // arguments.
        return KrollProxy.createProxy(CertificatestoreModule.class, getRhinoObject(), args, creationUrl);
    }
    public void addCertificate(final Context ctx, final Scriptable thisObj, final Object[] args) {
        Log.d(TAG, "addCertificate()", Log.DEBUG_MODE);
        try {
            // thisObj must be a Proxy wrapper here; if the cast fails, the catch below turns the
            // error into a script exception.
            final CertificatestoreModule proxy = (CertificatestoreModule)((Proxy)thisObj).getProxy();
            // Fewer than two arguments is an error, and arguments beyond the second are ignored.
            if (args.length < 2) {
                throw new IllegalArgumentException("addCertificate: Invalid number of arguments. Expected 2 but got " + args.length);
            }
            // Both arguments are converted to Java strings, in order, before the proxy is called.
            final String arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
            final String arg1 = TypeConverter.jsObjectToJavaString(args[1], thisObj);
            proxy.addCertificate(arg0, arg1);
        }
        catch (Throwable t) {
            // Any failure, including the argument-count check, reaches the script as a script
            // runtime exception.
            Context.throwAsScriptRuntimeEx(t);
        }
    }
    public Object getTrustManager(final Context ctx, final Scriptable thisObj, final Object[] args) {
        Log.d(TAG, "getTrustManager()", Log.DEBUG_MODE);
        try {
            final CertificatestoreModule proxy = (CertificatestoreModule)((Proxy)thisObj).getProxy();
            final X509TrustManager javaResult = proxy.getTrustManager();
            // The Java trust manager is wrapped for scripts, with this prototype as the conversion
            // scope.
            return TypeConverter.javaObjectToJsObject(javaResult, this);
        }
        catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            // Returning Undefined covers only the path on which the throwing call returns.
            return Undefined.instance;
        }
    }
    /**
     * Cache for the AdditionalKeyStoresTrustManager binding. It is filled on first read, or
     * replaced when a Proxy is assigned.
     */
    private Object API_AdditionalKeyStoresTrustManager = null;
    private static final int Id_constructor = 1;
    private static final int Id_addCertificate = 2;
    private static final int Id_getTrustManager = 3;
    private static final int Id_createAdditionalKeyStoresTrustManager = 4;
    /**
     * Prototype ids run from 1 to 4; a new method needs a new id and a raised bound.
     */
    public static final int MAX_PROTOTYPE_ID = 4;
    @Override
    protected int getMaxPrototypeId() {
        return MAX_PROTOTYPE_ID;
    }
    @Override
    protected int findPrototypeId(final String s) {
        int id = 0;
        String candidate = null;
        // Names are sorted by length, then confirmed by equals. For example, "addCertificate" (14
        // characters) gives 2, while another 14-character name fails the equals check and gives 0.
        // Names of any other length give 0 at once.
        switch (s.length()) {
            case 11: {
                candidate = "constructor";
                id = Id_constructor;
                break;
            }
            case 14: {
                candidate = "addCertificate";
                id = Id_addCertificate;
                break;
            }
            case 15: {
                candidate = "getTrustManager";
                id = Id_getTrustManager;
                break;
            }
            case 37: {
                candidate = "createAdditionalKeyStoresTrustManager";
                id = Id_createAdditionalKeyStoresTrustManager;
                break;
            }
        }
        // A caller passing the same string object skips the equals comparison.
        if (candidate != null && candidate != s && !candidate.equals(s)) {
            id = 0;
        }
        return id;
    }
    @Override
    protected void initPrototypeId(final int id) {
        String name = null;
        int arity = 0;
        switch (id) {
            case Id_constructor: {
                arity = 0;
                name = "constructor";
                break;
            }
            case Id_addCertificate: {
                arity = 2;
                name = "addCertificate";
                break;
            }
            case Id_getTrustManager: {
                arity = 0;
                name = "getTrustManager";
                break;
            }
            case Id_createAdditionalKeyStoresTrustManager: {
                // This method is declared with arity 1, while addCertificate takes 2 and the other
                // two take 0.
                arity = 1;
                name = "createAdditionalKeyStoresTrustManager";
                break;
            }
            default: {
                super.initPrototypeId(id);
                // Unknown ids go to the base class and return early, so initPrototypeMethod below
                // never runs with a null name.
                return;
            }
        }
        // The tag set here is the one execIdCall matches to claim a call.
        initPrototypeMethod("CertificatestoreModule", id, name, arity);
    }
    @Override
    public Object execIdCall(final IdFunctionObject f, final Context cx, final Scriptable scope, Scriptable thisObj, final Object[] args) {
        Object o;
        if (!f.hasTag("CertificatestoreModule")) {
            o = super.execIdCall(f, cx, scope, thisObj, args);
        }
        else {
            // Walks from the receiver up the prototype chain to the first
            // CertificatestoreModulePrototype; if none is found, thisObj ends as null.
            while (thisObj != null && !(thisObj instanceof CertificatestoreModulePrototype)) {
                thisObj = thisObj.getPrototype();
            }
            final int id = f.methodId();
            switch (id) {
                case Id_constructor: {
                    o = jsConstructor(scope, args);
                    break;
                }
                case Id_addCertificate: {
                    addCertificate(cx, thisObj, args);
                    // addCertificate returns nothing, so the script receives undefined.
                    o = Undefined.instance;
                    break;
                }
                case Id_getTrustManager: {
                    o = getTrustManager(cx, thisObj, args);
                    break;
                }
                case Id_createAdditionalKeyStoresTrustManager: {
                    // Creates a new trust manager proxy by its binding name, passing the script
                    // arguments array on as given.
                    o = ProxyFactory.createRhinoProxy(cx, scope, "ti.certificatestore.AdditionalKeyStoresTrustManager", args);
                    break;
                }
                default: {
                    // Ids outside 1 to 4 are rejected with the id as the message.
                    throw new IllegalArgumentException(String.valueOf(id));
                }
            }
        }
        return o;
    }
	/**
	 * CLASS_TAG names the script class and is separate from the logging TAG.
	 */
	public String getClassName() {
		return CLASS_TAG;
	}
    private static final int ISTART = 0;
    /**
     * Instance ids are numbered apart from prototype ids; this is the only instance property.
     */
    private static final int Id_AdditionalKeyStoresTrustManager = 1;
    public static final int MAX_INSTANCE_ID = 1;
    @Override
    protected int getMaxInstanceId() {
        return MAX_INSTANCE_ID;
    }
    @Override
    protected int findInstanceIdInfo(final String s) {
        int id = 0;
        String candidate = null;
        // Only a 31-character name can match, and then only "AdditionalKeyStoresTrustManager"
        // itself.
        if (s.length() == 31) {
            candidate = "AdditionalKeyStoresTrustManager";
            id = Id_AdditionalKeyStoresTrustManager;
        }
        if (candidate != null && candidate != s && !candidate.equals(s)) {
            id = 0;
        }
        if (id != 0) {
            // Packs the PERMANENT attribute together with the id, as the IdScriptableObject
            // lookup expects.
            id = instanceIdInfo(PERMANENT, id);
        }
        return id;
    }
    @Override
    protected String getInstanceIdName(final int id) {
        switch (id) {
            case Id_AdditionalKeyStoresTrustManager: {
                return "AdditionalKeyStoresTrustManager";
            }
            default: {
                throw new IllegalArgumentException(String.valueOf(id));
            }
        }
    }
    @Override
    protected Object getInstanceIdValue(final int id, Scriptable start) {
        // Falls back to this prototype when no CertificatestoreModulePrototype lies on the start
        // object's chain.
        CertificatestoreModulePrototype self = this;
        // The loop body is empty; the loop only moves start along the prototype chain.
        for (; start != null && !(start instanceof CertificatestoreModulePrototype); start = start.getPrototype()) {}
        if (start instanceof CertificatestoreModulePrototype) {
            self = (CertificatestoreModulePrototype)start;
        }
        switch (id) {
            case Id_AdditionalKeyStoresTrustManager: {
                // The binding is looked up once per prototype, using the current Rhino context and
                // the global scope, and is then reused.
                if (self.API_AdditionalKeyStoresTrustManager == null) {
                    final Context cx = Context.getCurrentContext();
                    final Scriptable scope = RhinoRuntime.getGlobalScope();
                    self.API_AdditionalKeyStoresTrustManager = KrollBindings.getProxyBinding(cx, scope, "ti.certificatestore.AdditionalKeyStoresTrustManager", AdditionalKeyStoresTrustManagerPrototype.class);
                }
                return self.API_AdditionalKeyStoresTrustManager;
            }
            default: {
                throw new IllegalArgumentException(String.valueOf(id));
            }
        }
    }
    @Override
    protected void setInstanceIdValue(final int id, Scriptable start, final Object value) {
        // The original receiver is kept because start moves along the chain below.
        final Scriptable origStart = start;
        CertificatestoreModulePrototype self = this;
        for (; start != null && !(start instanceof CertificatestoreModulePrototype); start = start.getPrototype()) {}
        if (start instanceof CertificatestoreModulePrototype) {
            self = (CertificatestoreModulePrototype)start;
        }
        switch (id) {
            case Id_AdditionalKeyStoresTrustManager: {
                // A Proxy value replaces the cached binding on the prototype found.
                if (value instanceof Proxy) {
                    self.API_AdditionalKeyStoresTrustManager = value;
                    break;
                }
                // Any other value becomes an ordinary property on the original receiver, with no
                // attributes, and the cache is left untouched.
                defineProperty(origStart, "AdditionalKeyStoresTrustManager", value, EMPTY);
                break;
            }
            default: {
                throw new IllegalArgumentException(String.valueOf(id));
            }
        }
    }

}
