package machine

/** What the screen handlers of the guided flow are built with: shared objects looked up by type. */
class Dependencies(private val values: Map<Class<*>, Any> = emptyMap()) {
    fun <T : Any> get(type: Class<T>): T? = type.cast(values[type])
}
