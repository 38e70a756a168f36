package app.garage;

import app.charging5.FlowDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A second continuation frame for handleState that keeps a GuestViewModel across suspension.
 */
public final class RouteRefreshContinuation extends ContinuationImpl {
    public final FlowDispatcher owner;
    public GuestViewModel viewModel;
    public Object data;
    public int labelBits;

    public RouteRefreshContinuation(FlowDispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so handleState takes its saved state from here.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleState(null, this);
    }
}
