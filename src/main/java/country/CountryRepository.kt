package country

import kotlinx.coroutines.flow.StateFlow

/**
 * The country the user is in, as an ISO 3166 code taken from the app locale or the mobile network.
 */
interface CountryRepository {
    val country: StateFlow<String>
}
