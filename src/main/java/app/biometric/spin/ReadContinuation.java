/*
 * Suspension frame for SpinFlow.checkBiometricSuggestion, keeping a flag, two saved objects and
 * the resume value between steps; resuming calls the method with a null argument and itself.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContinuationImpl {

    public SpinFlow machine;
    public final SpinFlow owner;
    public boolean flag;
    public Object tokenInfo;
    public Object tokenSource;
    public Object result;
    public int label;

    public ReadContinuation(SpinFlow spinFlow, Continuation continuation) {
        super(continuation);
        this.owner = spinFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBiometricSuggestion((Object) null, this);
    }
}
