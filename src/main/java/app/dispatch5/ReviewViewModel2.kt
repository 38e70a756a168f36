package app.dispatch5

import app.api.requests.CarStatus
import app.api.requests.FetchSupportedCountriesForPayToServices
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.fuel.ParkingAccount
import app.fuel.SaveParkingAccountRequest
import app.loader.Loader
import app.meldenor.flow.OpenLicensePlate
import app.parking2.StoreStartCallable
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui10.toErrorInfo
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import parking.api.ParkingRepository
import parking.api.SaveParkingAccount
import paytoservices.SupportedCountry
import retrofit2.Response
import java.util.Locale

/**
 * The billing address step of the pay-to services' enrollment (ReviewDetailState): it opens with the address of the
 * parking account already stored (none for a first enrollment) and the countries the pay-to services (parking and
 * fuel) are offered in; the address sent is stored with the parking account (its names and e-mail, or the signed-in
 * user's for a first enrollment), then the enrollment goes on to the licence plate step. Cancelling asks first;
 * leaving goes back.
 * Assumptions (no file shows this view model): the next step is the licence plate (OpenLicensePlate, the step the
 * pay-to flows open after the address), and a failed load of the stored account leaves the form empty.
 */
class ReviewViewModel2(
    private val repository: ParkingRepository,
    private val navigator: Navigator,
    private val openLicensePlate: OpenLicensePlate,
    private val strings: StringResource,
    private val databaseLoader: Loader,
) : BaseViewModel<ReviewDetailState>(ReviewDetailState()) {

    init {
        launch { loadAccount() }
        launch { loadCountries() }
    }

    private suspend fun loadAccount() {
        setState(state.copy(isLoading = true))
        @Suppress("UNCHECKED_CAST")
        val result = (StoreStartCallable(repository).invoke() as Flow<Any?>).first()
        val account = (result as? SuccessResult<*>)?.value as? ParkingAccount
        val address = account?.address
        val current = state
        setState(
            current.copy(
                isLoading = false,
                account = account,
                street = address?.street ?: current.street,
                houseNumber = address?.houseNumber ?: current.houseNumber,
                postalCode = address?.postalCode ?: current.postalCode,
                city = address?.city ?: current.city,
                country = address?.country ?: current.country,
            ),
        )
    }

    private suspend fun loadCountries() {
        val supported = try {
            FetchSupportedCountriesForPayToServices(CarStatus(repository.userLoader))()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (supported == null) return
        val codes = (supported.evraNex.supportedCountries + supported.payToFuel.supportedCountries).distinct()
        setState(state.copy(countries = codes.map { SupportedCountry(it, Locale("", it).displayCountry) }))
    }

    fun onStreetUpdate(value: String) = setState(state.copy(street = value))

    fun onPostcodeUpdate(value: String) = setState(state.copy(postalCode = value))

    fun onHouseNumberUpdate(value: String) = setState(state.copy(houseNumber = value))

    fun onCityUpdate(value: String) = setState(state.copy(city = value))

    fun onCountryUpdate(value: String) = setState(state.copy(country = value))

    /** Stores the address with the parking account; on success the enrollment goes on, a failure shows its error. */
    fun onSubmit() {
        launch {
            setState(state.copy(isLoading = true))
            val current = state
            val account = current.account
            val user = if (account == null) databaseLoader.loadFirst<ApplicationDatabase>().getStatusDao().getUser() else null
            val request = SaveParkingAccountRequest(
                email = account?.email ?: user?.email.orEmpty(),
                firstName = account?.firstName ?: user?.firstName.orEmpty(),
                lastName = account?.lastName ?: user?.lastName.orEmpty(),
                city = current.city,
                country = current.country,
                houseNumber = current.houseNumber,
                postCode = current.postalCode,
                street = current.street,
            )
            // The account's PUT answers without content: its success is Unit, as the repository's other calls take it
            val result = repository.api.execute { SaveParkingAccount(repository, request)() as Response<*> }
            if (result is ErrorResult) {
                setState(state.copy(isLoading = false, error = result.toErrorInfo(strings)))
            } else {
                setState(state.copy(isLoading = false))
                openLicensePlate.invoke()
            }
        }
    }

    fun onGoBack() = navigator.navigateUp()

    fun onCancelEnrollment() = setState(state.copy(isCancelDialogVisible = true))

    fun onDialogDismissed() = setState(state.copy(isCancelDialogVisible = false))

    fun onLeave() {
        setState(state.copy(isCancelDialogVisible = false))
        navigator.navigateUp()
    }

    fun onCloseError() = setState(state.copy(error = null))
}
