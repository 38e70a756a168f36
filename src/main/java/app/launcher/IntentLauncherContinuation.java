/*
 * Continuation that holds the saved fields of a suspended IntentLauncher.launchIntent call. On
 * resume it stores the result, marks state, and calls launchIntent again with a null intent and
 * message, passing itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class IntentLauncherContinuation extends ContinuationImpl {

    public IntentLauncher launcher;

    public Object result;

    public String target;

    public int state;

    public final IntentLauncher owner;

    public IntentLauncherContinuation(IntentLauncher launcher, Continuation continuation) {
        super(continuation);
        this.owner = launcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.launchIntent(null, null, this);
    }
}
