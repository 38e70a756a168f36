/*
 * Declares emit, which takes one value and the Continuation to resume.
 */
package app.collect;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object obj, Continuation continuation);
}
