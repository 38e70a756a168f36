package app.flow19;

import kotlin.coroutines.Continuation;

/**
 * The owner of a suspending load by name that LoadContinuation re-enters when it resumes.
 */
public interface UserRepository {
    Object load(String name, Continuation continuation);
}
