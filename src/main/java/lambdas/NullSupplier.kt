/*
 * Single shared no-argument function whose every call returns null.
 */
package lambdas

internal object NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
