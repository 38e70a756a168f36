/*
 * Returns the repository's filter state on each invoke. A TripStatisticsSource that is not a
 * TripStatisticsRepository fails the cast with ClassCastException.
 */
package app.flow15;

import app.action3.Producer;

import app.charging10.TripStatisticsRepository;

public final class StateSupplier implements Producer {
    public final TripStatisticsSource state;

    public StateSupplier(TripStatisticsSource state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return ((TripStatisticsRepository) this.state).getFilterState();
    }
}
