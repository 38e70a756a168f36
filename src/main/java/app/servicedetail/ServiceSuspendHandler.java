package app.servicedetail;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspending execute call that ServiceSuspendContinuation re-enters when it resumes.
 */
public interface ServiceSuspendHandler {
    Object execute(Continuation continuation);
}
