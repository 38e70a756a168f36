package app.loading;

import kotlin.Unit;

import app.action3.SuspendHandler;

import kotlin.coroutines.Continuation;

import toggle.ToggleHolder;

/**
 * On each unit signal, reads whether the silent-loading notice is on.
 */
public final class SilentLoadingNotifier implements SuspendHandler {
    public final ToggleHolder holder;

    public SilentLoadingNotifier(ToggleHolder toggleHolder) {
        this.holder = toggleHolder;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        // Reads the stored flag (false when unset); the incoming value is cast to check its type
        // but otherwise unused.
        return this.holder.toggle.getBoolean(false, "notify_silent_loading", continuation);
    }
}
