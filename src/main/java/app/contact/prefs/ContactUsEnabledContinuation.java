/*
 * Continuation for the suspending setShakeForContactUsEnabled call on a ContactUsShakePreference:
 * when resumed it saves the incoming result and calls that method again, passing false and itself
 * as the continuation.
 */
package app.contact.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContactUsEnabledContinuation extends ContinuationImpl {

    public Object result;
    public final ContactUsShakePreference preference;
    /**
     * State-machine position for the suspending call; invokeSuspend sets its sign bit on each
     * resume.
     */
    public int label;

    public ContactUsEnabledContinuation(ContactUsShakePreference contactUsShakePreference, Continuation continuation) {
        super(continuation);
        this.preference = contactUsShakePreference;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.preference.setShakeForContactUsEnabled(false, this);
    }
}
