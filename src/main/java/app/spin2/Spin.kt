package app.spin2

/**
 * Value class: a distinct Spin type over String, usually stored unboxed.
 */
@JvmInline
value class Spin(val value: String) {
}
