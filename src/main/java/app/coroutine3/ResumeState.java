/*
 * Saves where RemoteRefresher.fetchData stopped. On resume, invokeSuspend stores the value or
 * failure it was given, marks the label, and calls fetchData again with this same object as its
 * continuation.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeState extends ContinuationImpl {
    public final RemoteRefresher owner;
    public Object result;
    public int label;

    public ResumeState(RemoteRefresher owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchData(this);
    }
}
