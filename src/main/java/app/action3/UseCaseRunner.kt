package app.action3

import kotlinx.coroutines.flow.Flow

/**
 * Runs the use case held in a field, as FlowHelper does: [observe] gives its flow, [execute] its
 * result.
 */
object UseCaseRunner {
    @JvmStatic fun observe(source: Any?): Flow<Any?> = FlowHelper.observe(source)

    @JvmStatic fun execute(source: Any?): Any? = FlowHelper.resolve(source)
}
