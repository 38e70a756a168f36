package app.flow10;

import java.time.OffsetDateTime;
import kotlin.coroutines.Continuation;

/**
 * The owner of a suspending fetch of the update of an id at a time; TimestampContinuation
 * re-enters it (through the static form) when the fetch resumes.
 */
public interface UpdateFetcher {
    Object fetchUpdate(String id, OffsetDateTime time, Continuation continuation);

    static Object fetchUpdate(UpdateFetcher fetcher, String id, OffsetDateTime time, Continuation continuation) {
        return fetcher.fetchUpdate(id, time, continuation);
    }
}
