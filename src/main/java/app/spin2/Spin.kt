package app.spin2

/**
 * Value class: a distinct Spin type over String, usually stored unboxed.
 */
// A plain class, so that the Java code can build one (new Spin(..)) and read value as a field or getValue().
data class Spin(@JvmField val value: String) {
    fun getValue(): String = value
}
