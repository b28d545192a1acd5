/*
 * Rhino prototype binding for the AdditionalKeyStoresTrustManager proxy, exposing only a script
 * constructor. The first instance of this exact class becomes a shared static prototype. Later
 * instances chain to it, and it chains to the base proxy prototype. A name lookup maps
 * "constructor" to id 1, which initPrototypeId registers with arity 0. execIdCall then routes
 * calls tagged with the class name to jsConstructor, and createProxy builds the Java proxy from
 * the creation URL and arguments.
 */
package ti.certificatestore;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyPrototype;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;

public class AdditionalKeyStoresTrustManagerPrototype extends KrollProxyPrototype
{
    private static final String CLASS_TAG = "AdditionalKeyStoresTrustManager";
    private static final String TAG = "AdditionalKeyStoresTrustManagerPrototype";
    /**
     * Shared prototype instance; it is null until the first construction and again after
     * dispose().
     */
    private static AdditionalKeyStoresTrustManagerPrototype additionalKeyStoresTrustManagerPrototype;
	public static AdditionalKeyStoresTrustManagerPrototype getProxyPrototype() {
		return additionalKeyStoresTrustManagerPrototype;
    }
    /**
     * Clearing the field lets the next instance constructed become the shared prototype again.
     */
    public static void dispose() {
        Log.d(TAG, "dispose()", Log.DEBUG_MODE);
        additionalKeyStoresTrustManagerPrototype = null;
    }
    public AdditionalKeyStoresTrustManagerPrototype() {
        // Subclass instances and later instances skip this, so at most one object of this exact
        // class holds the shared role at a time.
        if (AdditionalKeyStoresTrustManagerPrototype.additionalKeyStoresTrustManagerPrototype == null && getClass().equals(AdditionalKeyStoresTrustManagerPrototype.class)) {
            additionalKeyStoresTrustManagerPrototype = this;
            KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
        }
    }
    @Override
    public Scriptable getPrototype() {
        // The shared prototype links to the base proxy prototype, and every other instance links
        // to the shared one, giving a two-level chain.
        return ((this == additionalKeyStoresTrustManagerPrototype) ? KrollProxyPrototype.getProxyPrototype() : additionalKeyStoresTrustManagerPrototype);
    }
    @Override
    protected Class<? extends Proxy> getParent() {
        return KrollProxyPrototype.class;
    }
    @Override
    protected KrollProxySupport createProxy(final String creationUrl, final Object[] args) {
        return KrollProxy.createProxy(AdditionalKeyStoresTrustManager.class, getRhinoObject(), args, creationUrl);
    }
    private static final int Id_constructor = 1;
    public static final int MAX_PROTOTYPE_ID = 1;
    public static final int MAX_INSTANCE_ID = -1;
    @Override
    protected int getMaxPrototypeId() {
        return MAX_PROTOTYPE_ID;
    }
    @Override
    protected int findPrototypeId(final String s) {
        int id = 0;
        String candidate = null;
        // Length is checked first, so only an 11-character name can match; the equals check then
        // confirms it. For example, "constructor" gives 1 while "constructer" gives 0.
        if (s.length() == 11) {
            candidate = "constructor";
            id = Id_constructor;
        }
        // The identity test skips equals when the caller passes the very same string object.
        if (candidate != null && candidate != s && !candidate.equals(s)) {
            id = 0;
        }
        return id;
    }
    @Override
    protected void initPrototypeId(final int id) {
        switch (id) {
            case Id_constructor: {
                final int arity = 0;
                final String name = "constructor";
                // The class name given here is the tag that execIdCall later checks to claim the
                // call.
                initPrototypeMethod("AdditionalKeyStoresTrustManager", id, name, arity);
                break;
            }
            default: {
                // Ids this class does not define are deferred to the base prototype.
                super.initPrototypeId(id);
                break;
            }
        }
    }
    @Override
    public Object execIdCall(final IdFunctionObject f, final Context cx, final Scriptable scope, Scriptable thisObj, final Object[] args) {
        Object o;
        // Functions tagged with another class name belong to a parent prototype and are passed up.
        if (!f.hasTag("AdditionalKeyStoresTrustManager")) {
            o = super.execIdCall(f, cx, scope, thisObj, args);
        }
        else {
            // Walks up the prototype chain to find this binding.
            while (thisObj != null && !(thisObj instanceof AdditionalKeyStoresTrustManagerPrototype)) {
                thisObj = thisObj.getPrototype();
            }
            final int id = f.methodId();
            switch (id) {
                case Id_constructor: {
                    o = jsConstructor(scope, args);
                    break;
                }
                default: {
                    // Only the constructor id is defined here, so any other id is rejected with
                    // the id as the message.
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

}
