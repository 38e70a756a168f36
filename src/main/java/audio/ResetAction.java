package audio;

import app.action3.Producer;
import app.collect.ConsentHeader;
import app.pipeline.AudioRecorder;
import lang.Unit;

public final class ResetAction implements Producer {
    public final RecordAudioAction action;
    public ResetAction(RecordAudioAction action) {
        this.action = action;
    }
    @Override
    public final Object invoke() {
        // Assumes the action is an AudioRecorder; any other type throws ClassCastException.
        ConsentHeader events = ((AudioRecorder) this.action).events;
        Unit unit = Unit.INSTANCE;
        events.send(unit);
        return unit;
    }
}
