/*
 * Declares collect, which takes the package's FlowCollector and a Continuation.
 */
package app.collect;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector flowCollector, Continuation continuation);
}
