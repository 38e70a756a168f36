package records

/**
 * One stored value, read as the type its reader expects; another type throws ClassCastException. A value that is
 * not stored (null) reads as the Remote Config's static default: an empty string, or 0.
 */
class RecordValue(val value: Any?) {
    fun asValue(): Any? = value

    fun asLong(): Long = if (value == null) 0L else (value as? String)?.toLong() ?: (value as Number).toLong()

    fun asString(): String = if (value == null) "" else value as String
}

/** The stored values by key; a key that is not stored gives a value that is not stored. */
class RecordValues(private val values: Map<String, RecordValue>) {
    operator fun get(key: String): RecordValue = values[key] ?: RecordValue(null)
}

/** What the record loader loads: the stored values. */
class Records(val values: RecordValues)
