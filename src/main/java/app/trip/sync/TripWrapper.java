/*
 * Holder that keeps one ScreenState in its final trip field.
 */
package app.trip.sync;

import app.state9.ScreenState;

public final class TripWrapper {
    public final ScreenState trip;

    public TripWrapper(ScreenState trip) {
        this.trip = trip;
    }
}
