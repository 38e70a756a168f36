/*
 * A no-argument producer that returns the updating flow of the ventilation status repository it
 * holds.
 */
package app.coroutine;

import solbevo.data.VentilationStatusRepository;
import app.action3.Producer;

public final class StoreStateProvider implements Producer {
    public final VentilationStatusRepository store;

    public StoreStateProvider(VentilationStatusRepository store) {
        this.store = store;
    }

    @Override
    public final Object invoke() {
        return this.store.getUpdatingFlow();
    }
}
