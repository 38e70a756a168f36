/*
 * Keeps a MutableSharedFlow of trip events and exposes eventFlow, a read-only SharedFlow view over
 * that same flow, so its collectors cannot emit through it.
 */
package app.trip.events;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import app.session5.TripEvents;

public final class TripEventChannel implements TripEvents {

    public final MutableSharedFlow eventChannel =
        FlowUtils.createSharedFlow(
            0,
            1,
            null,
            5
        );

    public final SharedFlow eventFlow = FlowKt.asSharedFlow(eventChannel);

}
