/*
 * Carries the suspended state of a SendingStoredEventsWorker.doWork call: the resumed value in
 * result, a state int in label, and the worker to re-enter.
 */
package app.storedevents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import technology.veltenor.cat.network.tracing.offline.SendingStoredEventsWorker;

public final class StoredEventsWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SendingStoredEventsWorker worker;

    public StoredEventsWorkerContinuation(SendingStoredEventsWorker sendingStoredEventsWorker, Continuation continuation) {
        super(continuation);
        this.worker = sendingStoredEventsWorker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value is stored before doWork runs, so doWork can read it from result.
        this.result = value;
        // mark this call as a resumption of the suspended work
        this.label |= Integer.MIN_VALUE;
        // doWork receives this same object and reads result and label from it. Setting only the
        // sign bit keeps label's lower bits, so a label of 2 becomes Integer.MIN_VALUE | 2 and
        // still carries 2.
        return this.worker.doWork(this);
    }
}
