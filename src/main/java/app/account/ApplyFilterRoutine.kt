/*
 * Passes the given code to the view model's rewardsImages link handler.
 */
package app.account

class ApplyFilterRoutine(
    private val viewModel: BadgeScreenViewModel,
    private val code: String,
) {
    suspend fun run() {
        viewModel.rewardsImages.handleLink(code)
    }
}
