package app.action3

/**
 * Runs the use case or route action held in a field, as FlowHelper does.
 */
object Route {
    @JvmStatic fun execute(source: Any?): Any? = FlowHelper.resolve(source)

    /** A use case that produces a flow: its flow, typed, so that the caller can collect it. */
    @JvmStatic fun <T> execute(source: Producer<out kotlinx.coroutines.flow.Flow<T>>): kotlinx.coroutines.flow.Flow<T> = source.invoke()
}
