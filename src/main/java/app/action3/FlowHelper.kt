package app.action3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Runs a use case held in a field: a [Producer] or a `() -> T` is invoked, a lazy value is read,
 * a [SuspendHandler] becomes a flow of its one answer to Unit; anything else (a flow, a plain
 * value) is its own result. The names below are the call sites' names for that one call: those
 * that callers read as a flow return a [Flow] (a non-flow result becomes a flow of that value).
 */
object FlowHelper {

    @JvmStatic
    fun resolve(source: Any?): Any? = when (source) {
        is Producer<*> -> source.invoke()
        is Function0<*> -> source.invoke()
        is Lazy<*> -> source.value
        is SuspendHandler<*, *> -> flow { this.emit(handle(source)) }
        else -> source
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun handle(handler: SuspendHandler<*, *>): Any? = (handler as SuspendHandler<Unit, Any?>).handle(Unit)

    @Suppress("UNCHECKED_CAST")
    private fun flowOfResult(source: Any?): Flow<Any?> =
        when (val result = resolve(source)) {
            is Flow<*> -> result as Flow<Any?>
            else -> kotlinx.coroutines.flow.flowOf(result)
        }

    // Typed forms for Kotlin callers that name the type (`FlowHelper.asFlow<Foo>(x)`); a call
    // without a type argument takes the untyped form, so chained calls need none.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("resolveTyped") fun <T> resolve(source: Any?): T = resolve(source) as T
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("executeTyped") fun <T> execute(source: Any?): T = resolve(source) as T
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("currentValueTyped") fun <T> currentValue(source: Any?): T = resolve(source) as T
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("asFlowTyped") fun <T> asFlow(source: Any?): Flow<T> = flowOfResult(source) as Flow<T>
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("toFlowTyped") fun <T> toFlow(source: Any?): Flow<T> = flowOfResult(source) as Flow<T>

    // Call sites that read the result as a flow.
    @JvmStatic fun asFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun toFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun observe(source: Any?): Flow<Any?> = flowOfResult(source)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("observeTyped") fun <T> observe(source: Any?): Flow<T> = flowOfResult(source) as Flow<T>
    @JvmStatic fun flowOf(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun getFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun requireFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun produce(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun producerFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun produceFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun createFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun observeFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun stateFlowOf(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun sessionFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun launchFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun accountFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun fetchAccountFlow(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun provide(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun get(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic operator fun invoke(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun requireValue(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun unwrap(source: Any?): Flow<Any?> = flowOfResult(source)
    @JvmStatic fun j(source: Any?): Flow<Any?> = flowOfResult(source)

    // Call sites that read the result as a value, or only run the use case.
    @JvmStatic fun execute(source: Any?): Any? = resolve(source)
    @JvmStatic fun readValue(source: Any?): Any? = resolve(source)
    @JvmStatic fun currentValue(source: Any?): Any? = resolve(source)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> current(source: Any?): T = resolve(source) as T
    @JvmStatic fun latestValue(source: Any?): Any? = resolve(source)
    @JvmStatic fun latest(source: Any?): Any? = resolve(source)
    @JvmStatic fun valueOrNull(source: Any?): Any? = resolve(source)
    @JvmStatic fun getValue(source: Any?): Any? = resolve(source)
    @JvmStatic fun firstValue(source: Any?): Any? = resolve(source)
    @JvmStatic fun awaitFirst(source: Any?): Any? = resolve(source)
    @JvmStatic fun await(source: Any?): Any? = resolve(source)
    @JvmStatic fun fallbackValue(source: Any?): String? = resolve(source) as String?
    @JvmStatic fun trigger(source: Any?): Any? = resolve(source)
    @JvmStatic fun emit(source: Any?): Any? = resolve(source)
    @JvmStatic fun emitEvent(source: Any?): Any? = resolve(source)
    @JvmStatic fun emitSignal(source: Any?): Any? = resolve(source)
    @JvmStatic fun send(source: Any?): Any? = resolve(source)
    @JvmStatic fun sendEvent(source: Any?): Any? = resolve(source)
    @JvmStatic fun fire(source: Any?): Any? = resolve(source)
    @JvmStatic fun dispatch(source: Any?): Any? = resolve(source)
    @JvmStatic fun run(source: Any?): Any? = resolve(source)
    @JvmStatic fun runAction(source: Any?): Any? = resolve(source)
    @JvmStatic fun start(source: Any?): Any? = resolve(source)
    @JvmStatic fun launch(source: Any?): Any? = resolve(source)
    @JvmStatic fun track(source: Any?): Any? = resolve(source)
    @JvmStatic fun persist(source: Any?): Any? = resolve(source)
    @JvmStatic fun collect(source: Any?): Any? = resolve(source)
    @JvmStatic fun collectFlow(source: Any?): Any? = resolve(source)
}
