/*
 * Producer whose invoke emits DeeplinkRequest.REFRESH into the requests of its owner and returns
 * Unit; the owner must be a DeeplinkHandler at run time, or the cast throws.
 */
package app.net.request;

import app.action3.Producer;

import app.deeplink2.DeeplinkRequest;

import app.deeplink2.DeeplinkHandler;

import kotlin.Unit;

public final class RefreshAction implements Producer {
    public final AuthTokenSource owner;

    public RefreshAction(AuthTokenSource authTokenSource) {
        this.owner = authTokenSource;
    }

    @Override
    public final Object invoke() {
        ((DeeplinkHandler) this.owner).getRequests().tryEmit(DeeplinkRequest.REFRESH);
        return Unit.INSTANCE;
    }
}
