/*
 * A zero-argument function object whose invoke returns null for every kind; the two shared
 * instances differ only in kind.
 */
package compose

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> null
        else -> null
    }

    companion object {
        @JvmField
        val zeroNull = NullLambda(arity = 0, kind = 0)

        @JvmField
        val oneNull = NullLambda(arity = 0, kind = 1)
    }

}
