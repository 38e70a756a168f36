/*
 * Continuation that resumes RemoteConfig.read after a suspension by re-entering it with itself.
 */
package app.flow5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final RemoteConfig owner;
    public int label;
    public Object result;

    public ReadContinuation(RemoteConfig remoteConfig, Continuation continuation) {
        super(continuation);
        this.owner = remoteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells read it is resuming with this existing continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, this);
    }
}
