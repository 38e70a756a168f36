package app.collect

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The selection step of a produced flow: each value that passes is kept in [selection], the holder that the
 * flow's steps share across its emissions, so that the latest one is what is selected. [owner] is the flow's
 * producer.
 */
class SelectionTransform(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val selection: Ref.ObjectRef<Any?>,
    @JvmField val owner: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        selection.element = value
    }
}
