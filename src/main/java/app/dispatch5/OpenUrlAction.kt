/*
 * Suspend task that passes a URL to the view model's tracker.openUrl.
 */
package app.dispatch5

private class UrlOpenTask(private val viewModel: AccountViewModel, val url: String) {
    suspend operator fun invoke() {

        viewModel.tracker.openUrl(url)
    }
}
