/*
 * Handles a Unit trigger by delegating to the store's suspending collectAndEmit. The store must be
 * a LocaleStore, or the cast throws.
 */
package app.locale;

import app.action3.SuspendHandler;
import kotlin.Unit;
import app.localization.LocaleStore;
import kotlin.coroutines.Continuation;

public final class LocaleRefreshHandler implements SuspendHandler {
    public final Store store;

    public LocaleRefreshHandler(Store store2) {
        this.store = store2;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        return ((LocaleStore) this.store).collectAndEmit(continuation);
    }
}
