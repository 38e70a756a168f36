/*
 * Keeps what a suspended DrivingDirection.resolve needs, a DrivingDirection reference and a State
 * among them; on resumption it stores result, sets the sign bit of label and calls resolve again
 * with null and itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import state.State;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DrivingDirection current;
    public State state;
    public int label;
    public Object result;
    public final DrivingDirection direction;

    public ResultContinuation(DrivingDirection direction, Continuation continuation) {
        super(continuation);
        this.direction = direction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.direction.resolve(null, this);
    }
}
