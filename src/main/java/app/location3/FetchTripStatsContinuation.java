/*
 * Suspension record for LocationRepository.getLocationStatusFromProvider. On resume it keeps the
 * value, sets label's sign bit and re-enters that method with itself as the continuation.
 */
package app.location3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchTripStatsContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final LocationRepository owner;

    public FetchTripStatsContinuation(final LocationRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLocationStatusFromProvider(this);
    }

}
