/*
 * Continuation frame for ShakeFeature.collectShakes: on resumption it keeps the delivered result,
 * flags its state, and re-enters collectShakes with itself so the suspended call continues from
 * where it stopped.
 */
package app.feature.shake;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HeadContinuation extends ContinuationImpl {

    public final ShakeFeature owner;

    public Object result;

    public int state;

    public HeadContinuation(ShakeFeature shakeFeature, Continuation continuation) {
        super(continuation);
        this.owner = shakeFeature;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectShakes(this);
    }
}
