/*
 * Continuation frame for ShakeEventCollector.handleShake: when resumed it stores the delivered
 * value and re-enters handleShake with itself as the continuation.
 */
package app.feature.shake;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {

    public final ShakeEventCollector owner;

    public Object savedValue;

    public Object value;

    public int state;

    public SuspendContinuation(ShakeEventCollector shakeEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = shakeEventCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The value is stored before re-entry so that it is already in place when handleShake runs
        // again with this frame.
        this.value = obj;
        // the sign bit marks the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleShake(this);
    }
}
