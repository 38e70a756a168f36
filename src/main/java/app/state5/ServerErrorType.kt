package app.state5

/**
 * Error type of a failed call: the server answered with an error.
 */
object ServerErrorType : BaseState() {
    override fun toString(): String = "ServerErrorType"
}
