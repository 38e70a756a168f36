package app.flows;

import kotlin.coroutines.Continuation;

/**
 * The owner of a suspending run over its items that IteratorContinuation re-enters when it resumes.
 */
public interface ObstacleArea {
    Object run(Continuation continuation);
}
