package app.state5

/**
 * Error type of a failed call: an error of no known kind.
 */
object UnknownErrorType : BaseState() {
    override fun toString(): String = "UnknownErrorType"
}
