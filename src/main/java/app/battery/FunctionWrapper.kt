package app.battery

// Wrappers around the same function compare equal
class FunctionWrapper(val function: Function1<*, *>) {
    /**
     * Equality and hashCode both delegate to the function, so wrappers are equal only when the
     * functions are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionWrapper && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
