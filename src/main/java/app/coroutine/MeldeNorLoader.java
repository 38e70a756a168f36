package app.coroutine;

import kotlin.coroutines.Continuation;

/**
 * The owner of a suspending resolve that RetryContinuation re-enters when it resumes.
 */
public interface MeldeNorLoader {
    Object resolve(Continuation continuation);
}
