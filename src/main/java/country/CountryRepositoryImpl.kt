package country

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CountryRepositoryImpl : CountryRepository {
    val countryFlow = MutableStateFlow("")
    override val country: StateFlow<String> = countryFlow
}
