package app.action3

import kotlinx.coroutines.flow.Flow

// Extension forms of the FlowHelper calls: `useCase.toFlow()` runs the use case held in the
// receiver (see FlowHelper.resolve) and gives its flow; the value forms give its result.

fun Any?.toFlow(): Flow<Any?> = FlowHelper.toFlow(this)

fun Any?.asFlow(): Flow<Any?> = FlowHelper.asFlow(this)

// Typed forms for callers that name the type (`source.toFlow<Foo>()`).
@JvmName("toFlowTyped")
fun <T> Any?.toFlow(): Flow<T> = FlowHelper.toFlow<T>(this)

@JvmName("asFlowTyped")
fun <T> Any?.asFlow(): Flow<T> = FlowHelper.asFlow<T>(this)

fun Any?.asHotFlow(): Flow<Any?> = FlowHelper.asFlow(this)

val Any?.callFlow: Flow<Any?> get() = FlowHelper.asFlow(this)

fun Any?.observeChanges(): Flow<Any?> = FlowHelper.observe(this)

operator fun Any?.invoke(): Flow<Any?> = FlowHelper.invoke(this)

fun Any?.execute(): Flow<Any?> = FlowHelper.toFlow(this)

@Suppress("UNCHECKED_CAST")
@JvmName("executeTyped")
fun <T> Any?.execute(): Flow<T> = FlowHelper.toFlow(this) as Flow<T>

fun Any?.produce(): Flow<Any?> = FlowHelper.produce(this)

fun Any?.unwrap(): Flow<Any?> = FlowHelper.unwrap(this)

fun Any?.currentValue(): Flow<Any?> = FlowHelper.toFlow(this)

fun Any?.doComplete(): Any? = FlowHelper.resolve(this)

fun Any?.softReset(): Any? = FlowHelper.resolve(this)
