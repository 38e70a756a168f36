/*
 * Turns a WebRequest into a call to the owner's DeeplinkHandler.open and returns the resulting
 * Flow. The call passes a URL built from the request's url string along with its openInBrowser,
 * clearCookies, showToolbar and closeOnRedirect flags.
 */
package app.net.request;

import app.collect.Flow2;

import app.action3.Producer;

import kotlin.Unit;

import java.net.URL;

import web.WebRequest;

import app.deeplink2.DeeplinkHandler;

public final class UrlRequestInvoker implements Producer {
    public final AuthTokenSource owner;
    /** The owner under the name the settings' link opener (app.dispatch5 OpenLinkAction) reads. */
    public final AuthTokenSource handler;

    public UrlRequestInvoker(AuthTokenSource authTokenSource) {
        this.owner = authTokenSource;
        this.handler = authTokenSource;
    }

    public final kotlinx.coroutines.flow.Flow requestWith(WebRequest webRequest) {
        try {
            // A malformed url makes new URL throw MalformedURLException; that checked exception,
            // and anything open throws, reaches the caller unwrapped.
            return ((DeeplinkHandler) this.owner).open(new URL(webRequest.url), webRequest.openInBrowser, webRequest.clearCookies, webRequest.showToolbar, webRequest.closeOnRedirect);
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally; the throw keyword only marks this branch as
            // ending here.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Object invoke() {
        return requestWith((WebRequest) (Object) Unit.INSTANCE);
    }

    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
