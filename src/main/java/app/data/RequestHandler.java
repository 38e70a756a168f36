/*
 * Turns a queued callback into a suspending call. handle casts the event to WarningData and passes
 * it to submitRequest, which wraps the caller's continuation in a cancellable one, registers a
 * cancel handler built from the repository, enqueues the item with a callback that resumes that
 * continuation, and returns whatever awaitResult gives.
 */
package app.data;

import app.actions.MappingLambda;
import app.action3.SuspendHandler;
import app.async.CancellableContinuation;
import app.callback.ContinuationCallback;
import app.source.DataSource;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import warning.WarningData;
import warning.WarningDataWithCallback;

public final class RequestHandler implements SuspendHandler {

    public final DataSource repository;

    public RequestHandler(DataSource repository) {
        this.repository = repository;
    }

    @Override
    public final Object handle(Object event, Continuation cont) {
        return submitRequest((WarningData) event, cont);
    }

    public final Object submitRequest(WarningData item, Continuation continuation) {
        DataSource dataSource = this.repository;

        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.initialize();
        cancellableContinuation.onCancel(new MappingLambda(dataSource, 3));

        WarningDataWithCallback callback = new WarningDataWithCallback(item, new ContinuationCallback(cancellableContinuation, 1));

        // Enqueued only after the cancel handler and callback exist, so the continuation is ready
        // however soon the queue answers.
        dataSource.queue.enqueue(callback);

        Object awaitResult = cancellableContinuation.awaitResult();

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return awaitResult;
    }

}
