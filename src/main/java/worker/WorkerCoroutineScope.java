/*
 * Process-wide CoroutineScope singleton. Its context is built once at class load, and every
 * getCoroutineContext call returns that same context, so all coroutines launched from it share one
 * parent job.
 */
package worker;

import app.coroutine5.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine5.DispatcherProvider;
import app.coroutine5.ParentJob;
import app.coroutine5.StoppingReasonStatus;
import app.ui.theme2.ValueFactory;
import coroutinecontext.CoroutineContextHandle;
import coroutineutil.ContextCombiner;
import handler.HandlerElement;
import scheduler.DispatcherConstants;
import scheduler.SchedulerDispatcher;

public final class WorkerCoroutineScope implements CoroutineScope {
    public static final WorkerCoroutineScope INSTANCE = new WorkerCoroutineScope();
    public static final CoroutineContextHandle coroutineContext;

    static {
        ParentJob job = CoroutineLauncher.createJob();
        // Read only so that the dispatcher holder is initialized before the context is built.
        SchedulerDispatcher dispatcher = DispatcherProvider.dispatcher;
        // The job is combined with DispatcherConstants.dispatcher, and then a StoppingReasonStatus
        // holding "WorkerScope" and a HandlerElement are added, in that order.
        coroutineContext =
                ContextCombiner.combine(job, DispatcherConstants.dispatcher)
                        .plus(new StoppingReasonStatus("WorkerScope"))
                        .plus(new HandlerElement(new ValueFactory(8)));
    }

    @Override
    public final CoroutineContextHandle getCoroutineContext() {
        return coroutineContext;
    }
}
