package parking

/**
 * Opens the given url through the view model's card repository.
 */
class OpenUrlJob(
    val viewModel: ParkingPaymentViewModel,
    val url: String,
) {
    suspend operator fun invoke() {
        (viewModel.cardRepository).openUrl(url)
    }
}
