/*
 * Suspension record for LocationRepository.getLocationStatus. Resuming saves the result, ORs
 * Integer.MIN_VALUE into label and calls getLocationStatus again with this object as its
 * continuation.
 */
package app.location3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchTripContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final LocationRepository owner;

    public FetchTripContinuation(final LocationRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLocationStatus(this);
    }

}
