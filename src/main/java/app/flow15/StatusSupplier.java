/*
 * Returns the repository's interval state on each invoke. The source must be a
 * TripStatisticsRepository, or the cast throws ClassCastException.
 */
package app.flow15;

import app.action3.Producer;

import app.charging10.TripStatisticsRepository;

public final class StatusSupplier implements Producer {
    public final TripStatisticsSource source;

    public StatusSupplier(TripStatisticsSource source) {
        this.source =  source;
    }

    @Override
    public final Object invoke() {
        return ((TripStatisticsRepository) this.source).getIntervalState();
    }
}
