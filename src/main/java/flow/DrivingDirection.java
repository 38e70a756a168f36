package flow;

import kotlin.coroutines.Continuation;

/**
 * The owner of a suspending resolve that ResultContinuation re-enters when it resumes.
 */
public interface DrivingDirection {
    Object resolve(Object value, Continuation continuation);
}
