/*
 * Suspended state for PermissionGate.checkAllPermissions: resuming stores the result and re-enters
 * the check with this object. The step field keeps the gate across a suspension.
 */
package app.permission;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoreWriteContinuation extends ContinuationImpl {
    public PermissionGate step;
    public Object result;
    public int label;
    public final PermissionGate this$0;

    public StoreWriteContinuation(PermissionGate permissionGate, Continuation continuation) {
        super(continuation);
        this.this$0 = permissionGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkAllPermissions(this);
    }
}
