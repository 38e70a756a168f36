package app.flow3

/**
 * A status carrying any value, including null.
 */
data class SuccessResult<out T>(@JvmField val value: T) : SettledResult<T> {

    /** The value, under the accessor name the Kotlin callers read it by (the field has no getter). */
    fun getValue(): T = value

    override fun toString(): String {
        return "Success($value)"
    }
}
