/*
 * Holds the suspended state of UserProfileFetcher.fetchProfile; resuming stores the incoming
 * result and re-enters fetchProfile with this object as its continuation.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChainContinuation extends ContinuationImpl {
    public UserProfileFetcher owner;
    public Object result;
    public final UserProfileFetcher this$0;
    public int label;

    public ChainContinuation(UserProfileFetcher userProfileFetcher, Continuation continuation) {
        super(continuation);
        this.this$0 = userProfileFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProfile(this);
    }
}
