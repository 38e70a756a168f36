package records

/** One stored value, read as the type its reader expects; another type throws ClassCastException. */
class RecordValue(val value: Any?) {
    fun asValue(): Any? = value

    fun asLong(): Long = (value as? String)?.toLong() ?: (value as Number).toLong()

    fun asString(): String = value as String
}

/** The stored values by key; a key that is not stored throws NoSuchElementException. */
class RecordValues(private val values: Map<String, RecordValue>) {
    operator fun get(key: String): RecordValue = values.getValue(key)
}

/** What the record loader loads: the stored values. */
class Records(val values: RecordValues)
