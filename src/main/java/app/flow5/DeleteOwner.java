package app.flow5;

import kotlin.coroutines.Continuation;

/**
 * The owner of a suspending delete; DeleteContinuation re-enters it when the delete resumes.
 */
public interface DeleteOwner {
    Object delete(Object item, Continuation continuation);
}
