package app.loading;

import kotlin.Unit;

import app.action3.SuspendHandler;

import kotlin.coroutines.Continuation;

import toggle.ToggleHolder;

/**
 * On each unit signal, turns off the silent-loading notice.
 */
public final class SilentLoadingNotifier implements SuspendHandler {
    public final ToggleHolder holder;

    public SilentLoadingNotifier(ToggleHolder toggleHolder) {
        this.holder = toggleHolder;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        // The flag is always stored as false; the incoming value is cast to check its type but
        // otherwise unused.
        return this.holder.store.putBoolean(false, "notify_silent_loading", continuation);
    }
}
