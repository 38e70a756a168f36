package diagnostics;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspending diagnostics load that ProgressContinuation re-enters when it resumes.
 */
public interface BraveLinState {
    Object load(Continuation continuation);
}
