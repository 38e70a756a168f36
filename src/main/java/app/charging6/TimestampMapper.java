/*
 * Suspending handler that looks up one network log by a long key and returns the repository's
 * result.
 */
package app.charging6;

import app.action3.SuspendHandler;
import app.networklog.NetworkLogRepository;

import kotlin.coroutines.Continuation;

public final class TimestampMapper implements SuspendHandler {
    public final NetworkLogRepository repository;

    public TimestampMapper(NetworkLogRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object handle(Object input, Continuation continuation) {
        // Any Number is accepted: an Integer 42 becomes 42L, while a non-Number throws
        // ClassCastException.
        long longValue = ((Number) input).longValue();
        return repository.getNetworkLog(longValue, continuation);
    }
}
