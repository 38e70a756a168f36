/*
 * Suspension frame for InstallAgeCheck.isInstalledLongEnough. On resume it saves the incoming
 * value in result and calls isInstalledLongEnough again with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IsInstalledLongEnoughContinuation extends ContinuationImpl {
    public int label;
    public final InstallAgeCheck owner;
    public Object result;
    /**
     * step is never written in this class and starts as null.
     */
    public InstallAgeCheck step;

    public IsInstalledLongEnoughContinuation(InstallAgeCheck installAgeCheck, Continuation continuation) {
        super(continuation);
        this.owner = installAgeCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR forces the sign bit on and leaves the other label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isInstalledLongEnough(this);
    }
}
