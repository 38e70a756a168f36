package app.strings

import text.QueryParamBuilder

/** String building as the message classes' toString() uses it (the same as [QueryParamBuilder]). */
object StringHelpers {
    /** A new builder holding the parts in order, for the caller to go on appending. */
    @JvmStatic
    fun builderOf(vararg parts: String?): StringBuilder = QueryParamBuilder.builderOf(*parts)
}
