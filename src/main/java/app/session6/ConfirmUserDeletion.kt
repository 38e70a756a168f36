/*
 * On invocation, forwards the user id to the session view model's settings through handleLookup.
 */
package app.session6

internal class ConfirmUserDeletion(
    private val viewModel: SessionViewModel,
    private val userId: String
) {

    suspend operator fun invoke() {
        viewModel.settings.handleLookup(userId)
    }
}
