package gson.expected

import Ru.g_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.n_2

class ExpectedTokenAdapter @JvmOverloads constructor(
    private val expected: String,
    private val kind: Int = 1,
) : g_2, ObjectConstructor<Any> {
    /**
     * Construction always throws, whatever the value of kind.
     */
    override fun construct(): Any =
        when (kind) {
            2 -> throw n_2(expected)
            else -> throw n_2(expected)
        }

    override fun b(): String = "expected '$expected'"
}
