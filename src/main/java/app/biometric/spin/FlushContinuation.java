/*
 * Suspension frame for BiometricResetter.reset: it keeps the resetter and resume value, and on
 * resume calls reset with itself.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlushContinuation extends ContinuationImpl {

    public BiometricResetter stage;
    public final BiometricResetter owner;
    public Object result;
    public int label;

    public FlushContinuation(BiometricResetter biometricResetter, Continuation continuation) {
        super(continuation);
        this.owner = biometricResetter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed so reset continues from the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reset(this);
    }
}
