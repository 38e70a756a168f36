/*
 * Keeps ServiceBackupListFetcher.invoke resumable: on resume it stores the value, sets label's
 * sign bit to mark a resumption and calls invoke again with Unit and itself.
 */
package app.vehicle.backup;

import kotlin.coroutines.Continuation;

public final class PollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final ServiceBackupListFetcher owner;
    public Object result;

    public PollContinuation(ServiceBackupListFetcher serviceBackupListFetcher, Continuation continuation) {
        super(continuation);
        this.owner = serviceBackupListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(kotlin.Unit.INSTANCE, this);
    }
}
