/*
 * Producer that returns the repository's refreshingFlow field, read fresh on every invoke rather
 * than captured at construction.
 */
package app.mapscreen;

import app.action3.Producer;
import app.fuel.level.RangeIceRepository;

public final class StateFieldSupplier implements Producer {
    public final RangeIceRepository state;

    public StateFieldSupplier(RangeIceRepository state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return this.state.refreshingFlow;
    }
}
