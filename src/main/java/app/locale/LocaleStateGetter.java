/*
 * Returns the store's read-only locale holder itself, not its current value; the store must be a
 * LocaleStore.
 */
package app.locale;

import app.action3.Producer;
import app.localization.LocaleStore;

public final class LocaleStateGetter implements Producer {
    public final Store owner;

    public LocaleStateGetter(Store localeStore) {
        this.owner = localeStore;
    }

    @Override
    public final Object invoke() {
        Store store = this.owner;
        return ((LocaleStore) store).getReadonlyLocale();
    }
}
