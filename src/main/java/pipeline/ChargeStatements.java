package pipeline;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspending pipeline steps that NodeContinuation (process) and
 * NodeDContinuation (processNode) re-enter when they resume.
 */
public interface ChargeStatements {
    Object process(Continuation continuation);

    Object processNode(Continuation continuation);
}
