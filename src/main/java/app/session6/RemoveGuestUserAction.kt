package app.session6

/**
 * Hands the id to handleLookup on the given state's settings.
 */
class RemoveGuestUserAction(
    private val state: LoadingViewModel,
    private val id: String,
) {
    suspend fun run() {
        state.settings.handleLookup(id)
    }
}
