/*
 * On invocation, passes the user id to the session view model's preferences through
 * handleStringUpdate.
 */
package app.session6

internal class DeleteUserAccount(
    private val viewModel: SessionViewModel,
    private val userId: String,
) {
    suspend operator fun invoke() {
        viewModel.preferences.handleStringUpdate(userId)
    }
}
