/*
 * Keeps ServiceBackupLookup.fetchBackupName resumable, with innerState holding a value across the
 * suspension. On resume it stores the value, sets label's sign bit and re-enters the method.
 */
package app.vehicle.backup;

import kotlin.coroutines.Continuation;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object innerState;
    public int label;
    public final ServiceBackupLookup owner;
    public Object result;

    public ReadContinuation(ServiceBackupLookup serviceBackupLookup, Continuation continuation) {
        super(continuation);
        this.owner = serviceBackupLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBackupName(this);
    }
}
