package app.koin2

import app.flow.transform.CollectorWrapper
import kotlinx.coroutines.flow.Flow

/**
 * Runs the transform once per collected value, passing it through both wrappers before collection.
 */
suspend fun collectPages(source: Flow<Any?>, transform: () -> Any?) {
    // The transform is wrapped twice before it reaches the flow as a collector.
    source.collect(CollectorWrapper(TransformCollector(0, transform), 25))
}
