package app.collect;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector whose suspended emit the continuations of this package re-enter.
 */
public interface ChainOwner extends FlowCollector<Object> {
}
