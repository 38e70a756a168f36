/*
 * Pairs a ViewHolderRef loader with a coroutine scope. The scope's context joins the shared
 * exception handler, which drops errors, with a dispatcher, CoroutineScopes.INSTANCE and a
 * ScopeErrorHandler built with null.
 */
package app.font;

import app.coroutine5.CoroutineExceptionHandlerKey;
import app.coroutine5.CoroutineLauncher;
import app.coroutine5.ScopeErrorHandler;
import coroutinecontext.CoroutineScopes;
import dispatch.CarStatus;
import dispatchers.CustomDriveAvailability;
import scopes.Callback2;
import support.ViewHolderRef;

public final class FontScope {
    /**
     * Shared by every FontScope. It is registered under the coroutine exception-handler key, and
     * its handler body is empty.
     */
    public static final FontExceptionHandler MAIN_SCOPE = new FontExceptionHandler(CoroutineExceptionHandlerKey.KEY);
    public final ViewHolderRef loader;
    public final Callback2 coroutineScope;
    public FontScope(ViewHolderRef loader2) {
        super();
        CoroutineScopes coroutineScopes = CoroutineScopes.INSTANCE;
        loader = loader2;
        CarStatus dispatcher = CustomDriveAvailability.DISPATCHER;
        // CoroutineContext.plus lets the right-hand element replace any earlier element with the
        // same key, so the order of these calls decides which one wins.
        this.coroutineScope = CoroutineLauncher.createScope(MAIN_SCOPE.plus(dispatcher).plus(coroutineScopes).plus(new ScopeErrorHandler(null)));
    }
}
