/*
 * Answers a Unit request with the current value of the store's read-only locale, read once without
 * suspending; the store must be a LocaleStore.
 */
package app.locale;

import app.action3.SuspendHandler;
import kotlin.Unit;
import app.localization.LocaleStore;
import kotlin.coroutines.Continuation;

public final class LocaleStateHandler implements SuspendHandler {
    public final Store store;

    public LocaleStateHandler(Store store2) {
        this.store = store2;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        LocaleStore localeStore = (LocaleStore) this.store;
        return localeStore.getReadonlyLocale().getValue();
    }
}
