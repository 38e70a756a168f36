package app.dispatch5

import app.api.requests.ModuleDefinitions
import app.cards.PhotoRepository
import app.dormeza.Country
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.state5.ErrorInfo
import app.ui10.toErrorState
import cz.prinenix.api.bff.v1.UserApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import parking.api.ParkingRepository
import paytoservices.PayToServicesCountries

/** The supported-countries view model's load of the countries (loadCarEffect calls it `apiRepository.loadData()`). */
internal val ListViewModel.apiRepository: SupportedCountriesLoad get() = SupportedCountriesLoad(mapper, strings)

/**
 * The countries where the pay-to services (parking, fuel) can be used, loaded from the user API through the
 * pay-to-services backend (the repository's data source, [ParkingRepository]): one settled result, its body mapped by
 * ModuleDefinitions 0 (country codes with their names); a failed load gives the error to show.
 */
internal class SupportedCountriesLoad(private val repository: PhotoRepository, private val strings: app.resources.StringResource) {
    /** The request alone: one settled result, a success holding the [PayToServicesCountries]. */
    fun requestCountries() = (repository.dataSource as ParkingRepository).let { backend ->
        backend.api.callMapped(
            { backend.userLoader.loadFirst<UserApi>().getSupportedCountriesForPayToServices() },
            ModuleDefinitions(0),
            null,
        )
    }

    fun loadData(): Flow<SupportedCountriesResult> {
        return requestCountries().map { result ->
            when (result) {
                is SuccessResult<*> -> {
                    val countries = result.value as PayToServicesCountries
                    SupportedCountriesResult(
                        null,
                        countries.evraNex.countries.map { Country(it.countryCode, it.countryName) },
                        countries.payToFuel.countries.map { Country(it.countryCode, it.countryName) },
                    )
                }
                is ErrorResult -> SupportedCountriesResult(result.toErrorState(strings), emptyList(), emptyList())
            }
        }
    }
}

/** One load of the supported countries: the error to show (null on success) and each service's countries. */
internal class SupportedCountriesResult(
    val error: ErrorInfo?,
    val evraNexSupportedCountries: List<Country>,
    val payToFuelSupportedCountries: List<Country>,
)

/**
 * The state with a load of the supported countries: its error and both lists, loading ended, empty when neither
 * service supports a country.
 */
internal fun EvraNexState2.copy(items: SupportedCountriesResult): EvraNexState2 = copy(
    error = items.error,
    isLoading = false,
    isEmptyState = items.error == null && items.evraNexSupportedCountries.isEmpty() && items.payToFuelSupportedCountries.isEmpty(),
    evraNexSupportedCountries = items.evraNexSupportedCountries,
    payToFuelSupportedCountries = items.payToFuelSupportedCountries,
)
