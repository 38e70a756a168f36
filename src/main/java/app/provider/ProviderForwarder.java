/*
 * SuspendHandler whose handle never returns normally. A null request fails in requireNonNull, and
 * any other request reaches throw null, which raises NullPointerException.
 */
package app.provider;

import app.action3.SuspendHandler;


import config2.ConfigHolder;

import kotlin.coroutines.Continuation;

public final class ProviderForwarder implements SuspendHandler {
    public final ConfigHolder source;

    public ProviderForwarder(ConfigHolder source) {
        this.source = source;
    }

    @Override
    public final Object handle(Object request, Continuation continuation) {
        java.util.Objects.requireNonNull(request);
        throw null;
    }
}
