package app.provider;

import app.action3.SuspendHandler;

import com.google.android.gms.internal.measurement.J0_2;

import config2.ConfigHolder;

import kotlin.coroutines.Continuation;

public final class ProviderForwarder implements SuspendHandler {
    public final ConfigHolder source;

    public ProviderForwarder(ConfigHolder source) {
        this.source = source;
    }

    @Override
    public final Object handle(Object request, Continuation continuation) {
        J0_2.w(request);
        throw null;
    }
}
