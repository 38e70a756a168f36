package app.state5

/**
 * Error type of a failed call: a connection to the server could not be made.
 */
object ConnectionErrorType : BaseState() {
    override fun toString(): String = "ConnectionErrorType"
}
