/*
 * Gson ObjectConstructor that never builds anything: construct throws JsonIOException with the
 * expected text for every kind, while invoke wraps that text as expected '…'.
 */
package gson.expected

import com.google.gson.internal.ObjectConstructor
import com.google.gson.JsonIOException

class ExpectedTokenAdapter @JvmOverloads constructor(
    private val expected: String,
    private val kind: Int = 1,
) : Function0<String>, ObjectConstructor<Any> {
    override fun construct(): Any =
        when (kind) {
            2 -> throw JsonIOException(expected)
            else -> throw JsonIOException(expected)
        }

    override fun invoke(): String = "expected '$expected'"
}
