package app.route

import app.compose.items
import app.ui.lambdas.LazyItemContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The arm of RouteLambda.kt that callers build: kind 2 (CompactHashingKt's lazy list content).
 * The other arms (route DTO mapping, placement, keyed list, vehicle card match) are left out.
 */
class RouteLambda(val kind: Int, val items: List<Any>) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any = when (kind) {
        2 -> {
            val lazyListScope = p1 as LazyListScope
            val listWithHeaders = items

            // Same call shape as kind 3, but null is passed where kind 3 passes its key lambda.
            lazyListScope.items(
                listWithHeaders.size,
                null,
                { null },
                composableLambdaInstance(-632812321, true, LazyItemContent(4, listWithHeaders)),
            )
            Unit
        }
        else -> throw IllegalStateException("arm $kind left out")
    }
}
