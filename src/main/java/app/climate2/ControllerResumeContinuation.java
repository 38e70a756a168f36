/*
 * Holds the suspended state of StopAuxiliaryHandler.stopAuxiliary. On resume it records the value
 * in result, sets the sign bit of resumeLabel and re-enters stopAuxiliary with itself as the only
 * argument.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ControllerResumeContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int resumeLabel;
    public final StopAuxiliaryHandler owner;

    public ControllerResumeContinuation(StopAuxiliaryHandler handler, Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeLabel |= 0x80000000;
        return this.owner.stopAuxiliary(this);
    }
}
