package app.garage;

import app.charging5.FlowDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for FlowDispatcher.handleState; dispatcher is the local kept across
 * suspension.
 */
public final class RouteLoadContinuation extends ContinuationImpl {
    public FlowDispatcher dispatcher;
    public final FlowDispatcher owner;
    public Object data;
    public int labelBits;

    public RouteLoadContinuation(FlowDispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so handleState picks up its saved label instead of
        // restarting.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleState(null, this);
    }
}
