/*
 * Producer that wraps the trip event channel's event flow in a StandStillStatus and then in a
 * ReadOnlyFlowWrapper, building a new wrapper on every call. The holder must be a TripEventChannel
 * for the cast to succeed.
 */
package app.session5;

import app.action3.Producer;
import app.collect.ReadOnlyFlowWrapper;
import app.collect.StandStillStatus;
import app.trip.events.TripEventChannel;

public final class SessionProvider implements Producer {
    public final TripEvents holder;

    public SessionProvider(TripEvents channel) {
        this.holder = channel;
    }

    @Override
    public final Object invoke() {
        return new ReadOnlyFlowWrapper(
                new StandStillStatus(
                        ((TripEventChannel) holder).eventFlow,
                        null
                ),
                4
        );
    }
}
