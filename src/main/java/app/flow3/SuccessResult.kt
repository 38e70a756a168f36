package app.flow3

/**
 * A status carrying any value, including null.
 */
data class SuccessResult<out T>(@JvmField val value: T) : SettledResult<T> {

    override fun toString(): String {
        return "Success($value)"
    }
}
