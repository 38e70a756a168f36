package app.flow5;

import kotlin.coroutines.Continuation;

/**
 * The owner of a suspending write; WriteContinuation re-enters it when the write resumes.
 */
public interface WriteOwner {
    Object write(Object value, Continuation continuation);
}
