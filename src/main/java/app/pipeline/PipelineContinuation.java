/*
 * Continuation that carries AudioRecorder.process state across suspensions. On resume it stores
 * the result, marks the call as a resumption and re-enters process with itself as the argument.
 */
package app.pipeline;

import kotlinx.coroutines.sync.Semaphore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineContinuation extends ContinuationImpl {
    public Semaphore cursor;

    public Object input;
    public int iterator;

    public final AudioRecorder owner;
    public Object result;

    public PipelineContinuation(AudioRecorder audioRecorder, Continuation continuation) {
        super(continuation);
        this.owner = audioRecorder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering process()
        this.iterator |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
