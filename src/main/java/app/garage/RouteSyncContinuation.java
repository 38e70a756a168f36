package app.garage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.SyncRequest;

/**
 * Saved suspension state for the static refreshGuestRole; vin, force and request survive across
 * suspension points.
 */
public final class RouteSyncContinuation extends ContinuationImpl {
    public final GuestViewModel owner;
    public GuestViewModel viewModel;
    public boolean force;
    public Object data;
    public String vin;
    public SyncRequest request;
    public int labelBits;

    public RouteSyncContinuation(GuestViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so refreshGuestRole continues from this frame and the null
        // arguments are not used for the resumed work.
        this.labelBits |= Integer.MIN_VALUE;
        return GuestViewModel.refreshGuestRole(owner, null, null, this);
    }
}
