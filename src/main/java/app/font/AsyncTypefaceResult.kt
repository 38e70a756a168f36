/*
 * Holds one untyped result value, compared by value as a data class.
 */
package app.font

internal data class AsyncTypefaceResult(
    val result: Any?
)
