/*
 * Sets the error message to the phone repository's resources when the user's country is supported,
 * otherwise clears it; a null country code changes nothing.
 */
package app.booking2

internal class FetchUserCountryCodeAction(
    private val viewModel: BookingViewModel,
) {
    suspend operator fun invoke() {
        val countryCode = viewModel.state.userCountryCode ?: return

        if (viewModel.appointmentRepository.isCountrySupported(countryCode)) {
            viewModel.setErrorMessage(viewModel.phoneRepository.resourcesFor(countryCode))
            return
        }
        viewModel.setErrorMessage(null)
    }
}
