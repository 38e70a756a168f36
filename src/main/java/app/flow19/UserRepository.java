package app.flow19;

import kotlin.coroutines.Continuation;

/**
 * The owner of a suspending load by name and a suspending save, that LoadContinuation and
 * SaveContinuation re-enter when they resume.
 */
public interface UserRepository {
    Object load(String name, Continuation continuation);

    Object save(Object value, Continuation continuation);
}
