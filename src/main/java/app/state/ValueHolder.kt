package app.state

/**
 * A single mutable value, empty when created with null.
 */
class ValueHolder(var value: Any?)
