/*
 * ContextFolder instances are fold operations: CombinedContext.toString folds with TO_STRING
 * between brackets, and MERGE folds one context's elements into another one at a time.
 */
package coroutinecontext

import app.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Folding operations over context elements: kind 0 joins the elements into a string,
 * any other kind merges an element into an accumulated context, keeping the dispatcher last.
 */
class ContextFolder(private val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContextElement
                // For example, folding A then B gives "A" and then "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            else -> {
                val acc = p1 as CoroutineContextHandle
                val element = p2 as CoroutineContextElement
                var result: CoroutineContextHandle = element
                // Any older element with the same key is dropped, so the new one replaces it; if
                // nothing else is left, the element alone is the result.
                val minusKey = acc.minusKey(element.key)
                if (minusKey === CoroutineScopes) return result

                val interceptor = minusKey.get<CoroutineContextElement>(CarStatus) as Dispatcher?

                if (interceptor == null) {
                    result = CombinedContext(element, minusKey)
                } else {
                    // The dispatcher found under CarStatus is taken out and put back outermost.
                    // For example, merging B into [A, D] gives Combined(D, Combined(B, A)), which
                    // folds as A, B, D.
                    val left = minusKey.minusKey(CarStatus)
                    if (left === CoroutineScopes) {
                        result = CombinedContext(interceptor, element)
                    } else result = CombinedContext(interceptor, CombinedContext(element, left))
                }

                return result
            }
        }
    }

    companion object {
        @JvmField
        val TO_STRING = ContextFolder(0)

        @JvmField
        val MERGE = ContextFolder(1)
    }
}
