package app.state5

/**
 * How a custom error built by app.ui10's createCustomError is typed: [Default] is the custom error type without an
 * id (CustomId(null)), the one the other custom errors get.
 */
enum class ErrorMode(val type: BaseState) {
    Default(CustomId(null)),
}
