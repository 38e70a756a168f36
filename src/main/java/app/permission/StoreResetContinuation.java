/*
 * Suspended state for PermissionGate.requestCameraPermission: resuming stores the result and
 * re-enters the request with this object as its continuation.
 */
package app.permission;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoreResetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PermissionGate this$0;

    public StoreResetContinuation(PermissionGate permissionGate, Continuation continuation) {
        super(continuation);
        this.this$0 = permissionGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestCameraPermission(this);
    }
}
