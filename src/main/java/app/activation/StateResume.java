/*
 * Resume frame for OneTimeKeyEnrollment.enrollWithKey. invokeSuspend saves the value, marks the
 * frame as resumed through the sign bit of resumeFlags, and re-enters enrollWithKey with null and
 * this frame.
 */
package app.activation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateResume extends ContinuationImpl {
    /**
     * state, key and value are never assigned here; they only travel with the frame between calls.
     */
    public OneTimeKeyEnrollment state;
    public final OneTimeKeyEnrollment owner;
    public String key;
    public String value;
    public Object result;
    public int resumeFlags;
    public StateResume(OneTimeKeyEnrollment oneTimeKeyEnrollment, Continuation continuation) {
        super(continuation);
        this.owner = oneTimeKeyEnrollment;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.enrollWithKey(null, this);
    }
}
