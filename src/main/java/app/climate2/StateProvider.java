/*
 * A producer that returns the repository's busy value, calling getBusy on each invocation rather
 * than keeping a copy.
 */
package app.climate2;

import app.action3.Producer;
import belrozo.BelroZoRepository;

public final class StateProvider implements Producer {
    public final BelroZoRepository repository;

    public StateProvider(BelroZoRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        return this.repository.getBusy();
    }
}
