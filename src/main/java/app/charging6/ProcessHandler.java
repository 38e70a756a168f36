/*
 * Suspending handler that stores one NetworkLog: it casts the input, then runs an
 * InsertNetworkLogJob for the repository on CoroutineConfig.dispatcher.
 */
package app.charging6;

import app.action3.SuspendHandler;
import app.dispatch3.CoroutineConfig;
import app.network2.NetworkLog;
import app.networklog.InsertNetworkLogJob;
import app.networklog.NetworkLogRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;

public final class ProcessHandler implements SuspendHandler {
    public final NetworkLogRepository repository;

    public ProcessHandler(NetworkLogRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object handle(Object input, Continuation continuation) {
        NetworkLog networkLog = (NetworkLog) input;
        NetworkLogRepository networkLogRepository = this.repository;
        // getClass() throws NullPointerException when repository is null, before any coroutine
        // work starts.
        networkLogRepository.getClass();
        // withContext suspends the caller until the job finishes on that dispatcher and returns
        // the job's result.
        return BuildersKt.withContext(CoroutineConfig.dispatcher, new InsertNetworkLogJob(networkLogRepository, networkLog, null), continuation);
    }
}
