/*
 * Maps a pair of vehicle and account results onto the dashboard state. The checks run in order, so
 * a loading or failed vehicle result decides the update before the account result is looked at.
 * The full state is written only when both results succeed: plate, formatted address, cards and
 * selected card, with isLoading cleared.
 */
package app.dispatch5

import app.fuel.ParkingAccount
import app.vehicle.delivery.DeliveredVehicle
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result as Outcome
import app.flow3.SuccessResult
import java.util.Locale

class CombinedStateCollector(private val viewModel: DashboardViewModel) : suspend (Pair<Outcome<DeliveredVehicle>, Outcome<ParkingAccount>>) -> Unit {
    override suspend operator fun invoke(combinedResult: Pair<Outcome<DeliveredVehicle>, Outcome<ParkingAccount>>) {
        val vehicleResult = combinedResult.first
        val accountResult = combinedResult.second

        when {
            vehicleResult is Loading ->
                viewModel.setState(viewModel.state.copy(isLoading = true))
            vehicleResult is ErrorResult ->
                DashboardViewModel.publishState(viewModel, vehicleResult)
            accountResult is Loading ->
                viewModel.setState(viewModel.state.copy(isLoading = true))
            accountResult is ErrorResult ->
                DashboardViewModel.publishState(viewModel, accountResult)
            accountResult is SuccessResult &&
                    vehicleResult is SuccessResult -> {
                val account = accountResult.value
                val frozenVehicle = vehicleResult.value.licensePlate.orEmpty()
                val state = viewModel.state
                // A null or blank plate on the delivered vehicle falls back to the account's first
                // vehicle, and first() throws if that list is empty.
                val licensePlate = if (frozenVehicle.isBlank())
                    account.vehicles.first().licensePlate
                else
                    frozenVehicle
                // An account with no address yields an empty string; otherwise the text has three
                // lines: street and number, postal code and city, and country name.
                val address = account.address?.let {
                    val isoCode = it.displayCountryIsoCode
                    // A two-letter code such as "de" is uppercased to "DE" for the Locale lookup;
                    // a code of any other length throws IllegalArgumentException.
                    require(isoCode.length == 2) { "Iso code doesn't match ISO 3166-1 Alpha-2" }
                    val displayCountry = Locale("", isoCode.uppercase(Locale.ROOT)).displayCountry
                    "${it.street} ${it.houseNumber}\n${it.postalCode} ${it.city}\n$displayCountry"
                }.orEmpty()
                viewModel.setState(
                    state.copy(
                        address = address,
                        isLoading = false,
                        licensePlate = licensePlate,
                        paymentCards = account.paymentCards,
                        selectedCard = DashboardViewModel.findSelected(account.paymentCards)
                    )
                )
            }
        }
    }
}
