package app.typeinfo

data class StringValue(override val value: String) : EventData {
    /**
     * Returns the bare string with no wrapper, so it can be inserted directly into text.
     */
    override fun toString(): String = value
}
