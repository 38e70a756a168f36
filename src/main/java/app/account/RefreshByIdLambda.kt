/*
 * Passes the query string to the view model's deep link handler.
 */
package app.account

class RefreshByIdLambda(
    private val viewModel: LoyaltyViewModel,
    private val query: String
) {

    suspend fun run() {
        viewModel.deepLinkHandler.handleLink(query)
    }
}
