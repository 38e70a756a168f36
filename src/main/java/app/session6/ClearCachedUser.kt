/*
 * On invocation, passes the user id to the loading view model's preferences through
 * handleStringUpdate.
 */
package app.session6

internal class ClearCachedUser(
    private val viewModel: LoadingViewModel,
    private val userId: String,
) {
    suspend operator fun invoke() {
        viewModel.preferences.handleStringUpdate(userId)
    }
}
