package app.vehicle11

class KeyAccessibilityAlways {
    // Instances carry no distinguishing state, so any two of them are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Every instance returns the same constant, which matches equals treating all instances alike.
     */
    override fun hashCode(): Int = false.hashCode() * 961

    override fun toString(): String = "KeyAccessibilityAlways()"
}
