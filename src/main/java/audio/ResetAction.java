/*
 * A Producer that, when invoked, emits Unit on the events flow of its action and returns Unit.
 */
package audio;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.action3.Producer;
import app.pipeline.AudioRecorder;
import kotlin.Unit;

public final class ResetAction implements Producer {
    public final RecordAudioAction action;
    public ResetAction(RecordAudioAction action) {
        this.action = action;
    }
    @Override
    public final Object invoke() {
        // The action must be an AudioRecorder, or this cast throws a ClassCastException.
        MutableSharedFlow events = ((AudioRecorder) this.action).events;
        Unit unit = Unit.INSTANCE;
        // tryEmit never suspends, and its boolean result is ignored, so the emission is dropped
        // when the flow cannot take it at once.
        events.tryEmit(unit);
        return unit;
    }
}
