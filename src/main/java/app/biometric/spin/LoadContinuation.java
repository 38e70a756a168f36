/*
 * Suspension frame for SpinEventHandler.dispatchEvent; on resume it stores the value and calls
 * dispatchEvent with a null SpinWarning and itself.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {

    public final SpinEventHandler owner;
    public Object result;
    public int label;

    public LoadContinuation(SpinEventHandler spinEventHandler, Continuation continuation) {
        super(continuation);
        this.owner = spinEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells dispatchEvent it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchEvent((app.spin2.SpinWarning) null, this);
    }
}
