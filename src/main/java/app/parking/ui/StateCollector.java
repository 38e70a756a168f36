/*
 * Reacts to values from the MeldeNor flows by updating MeldeNorViewModel's State and emitting into
 * its collaborators through FlowHelper.emit. Kinds 0 and 2 record a guest nomination and then emit
 * sessionEvents. Kind 1 emits into three collaborators in turn. Any other kind passes the value,
 * which must be a Result, to eventDispatcher before choosing a target. Every branch returns Unit.
 */
package app.parking.ui;

import app.action3.FlowHelper;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.flow3.Result;

import kotlin.coroutines.Continuation;

// Reacts to events for MeldeNorViewModel; the kind selects the reaction.
public final class StateCollector implements FlowCollector {
    public final int kind;
    public final MeldeNorViewModel owner;

    public StateCollector(MeldeNorViewModel meldeNorViewModel, int kind) {
        this.kind = kind;
        this.owner = meldeNorViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                MeldeNorViewModel meldeNorViewModel = this.owner;
                // Mask 2 keeps the current scan flag, so only guestNominationEventReceived
                // changes, to true; the false argument is discarded.
                meldeNorViewModel.setState(State.copy((State) meldeNorViewModel.getState(), true, false, 2));
                FlowHelper.emit(meldeNorViewModel.sessionEvents);
                return Unit.INSTANCE;
            }
            case 1: {
                MeldeNorViewModel meldeNorViewModel = this.owner;
                // The session repository, then the session tracker, then the card repository are
                // emitted in that order, with no state change.
                FlowHelper.emit(meldeNorViewModel.parkingSessionRepository);
                FlowHelper.emit(meldeNorViewModel.sessionTracker);
                FlowHelper.emit(meldeNorViewModel.cardRepository);
                return Unit.INSTANCE;
            }
            case 2: {
                MeldeNorViewModel meldeNorViewModel = this.owner;
                meldeNorViewModel.setState(State.copy((State) meldeNorViewModel.getState(), true, false, 2));
                FlowHelper.emit(meldeNorViewModel.sessionEvents);
                return Unit.INSTANCE;
            }
            default: {
                // A value of any other type reaching this branch makes the cast throw
                // ClassCastException.
                Result result = (Result) value;
                MeldeNorViewModel meldeNorViewModel = this.owner;
                meldeNorViewModel.eventDispatcher.handle(result);
                // The guest flag set by kinds 0 and 2 picks the target: after a nomination the
                // event goes to cardRepository, otherwise to eventBus.
                if (((State) meldeNorViewModel.getState()).guestNominationEventReceived) {
                    FlowHelper.emit(meldeNorViewModel.cardRepository);
                } else {
                    FlowHelper.emit(meldeNorViewModel.eventBus);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
