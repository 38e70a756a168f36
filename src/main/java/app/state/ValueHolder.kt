package app.state

/**
 * A single mutable value, empty when created with null.
 */
class ValueHolder(@JvmField var value: Any?) : app.flow7.ValueSource
