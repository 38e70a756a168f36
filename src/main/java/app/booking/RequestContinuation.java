/*
 * Holds the suspended state of BookingLookup.findBooking. On resume it stores the value, flags
 * label's sign bit while keeping the lower bits, and calls findBooking again with null and itself.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RequestContinuation extends ContinuationImpl {
    public BookingLookup lookup;
    public String bookingId;
    public Object result;
    public int label;
    public final BookingLookup owner;

    public RequestContinuation(BookingLookup bookingLookup, Continuation continuation) {
        super(continuation);
        this.owner = bookingLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findBooking(null, this);
    }
}
