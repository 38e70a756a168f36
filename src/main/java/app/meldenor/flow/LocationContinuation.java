/*
 * Resumes LocationSender.sendLocation after a suspension: invokeSuspend stores the delivered value
 * in locationResult, sets the sign bit of resultBits and re-enters sendLocation with this object.
 */
package app.meldenor.flow;

import app.velmetro.prefs.Settings2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public Settings2 location;
    public String locationId;
    public Object locationResult;
    public int resultBits;
    public final LocationSender owner;

    public LocationContinuation(LocationSender locationSender, Continuation continuation) {
        super(continuation);
        this.owner = locationSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.locationResult = obj;
        this.resultBits |= Integer.MIN_VALUE;
        // null replaces the original first argument on every resumption.
        return this.owner.sendLocation(null, this);
    }
}
