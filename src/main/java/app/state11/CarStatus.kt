package app.state11

/** The web view's loading state before the first page starts loading. */
object CarStatus : UiState() {
    override fun toString(): String = "Initializing"
}
