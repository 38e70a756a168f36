package app.garage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for syncWithBackend; vin and force are kept across suspension points.
 */
public final class RouteSaveContinuation extends ContinuationImpl {
    public GuestViewModel viewModel;
    public final GuestViewModel owner;
    public Object data;
    public String vin;
    public int labelBits;
    public boolean force;

    public RouteSaveContinuation(GuestViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so syncWithBackend reuses this frame; the false argument is
        // ignored on that path.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.syncWithBackend(false, this);
    }
}
