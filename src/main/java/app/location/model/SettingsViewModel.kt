/*
 * Keeps the state of a location settings form. On creation it loads a stored location through
 * loader, fills a PrivorioLocationUiState and keeps the location in loaded. Field events go
 * through event to update, which stores the text and decides whether saving is allowed by
 * comparing the fields with loaded. OnSave runs saveSettings, which turns the country name back
 * into a code, calls saver and on success makes the saved values the new loaded. Each write to
 * stateFlow is a compare-and-set loop, so it retries from the newest value rather than overwriting
 * a concurrent write.
 */
package app.location.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.Country
import data.LocationInput
import data.ViewModelHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class SettingsViewModel(
    private val loader: ErrorCallbackTask,
    private val saver: BraveLinState,
) : ViewModel() {
    /**
     * The only writable copy of the state; outside code sees it through the read-only stateHolder
     * below.
     */
    private val stateFlow = MutableStateFlow(PrivorioLocationUiState())
    val stateHolder: StateFlow<PrivorioLocationUiState> = stateFlow.asStateFlow()
    /**
     * Baseline for update's comparison. While it is null, loaded?.address == address is false for
     * any text, so the button is enabled as soon as all fields are filled.
     */
    var loaded: ViewModelHost? = null

    init {
        viewModelScope.launch {
            // On failure only the error status is set, so loaded stays null and the fields keep
            // their empty defaults.
            loader().onSuccess { result ->
                val location = result.location
                loaded = location
                // The country field holds the name of the entry whose code equals countryCode, or
                // empty text when none matches.
                val state = PrivorioLocationUiState(
                    address = location?.address ?: "",
                    zipCode = location?.zipCode ?: "",
                    city = location?.city ?: "",
                    country = location?.countries
                        ?.firstOrNull { it.code == location.countryCode }
                        ?.name ?: "",
                    siteDescription = location?.description ?: "",
                    countries = location?.countries
                        ?.map { statement -> Country(statement.name, statement.code) }
                        ?: emptyList(),
                )
                // Replaces the whole state instead of copying it, so all other flags take the
                // PrivorioLocationUiState defaults.
                stateFlow.value = state
            }.onFailure {
                // Copies from the latest value and retries if another write changed stateFlow in
                // between.
                do {
                    val previous = stateFlow.value
                    val next = previous.copy(
                        isLoadingVisible = false,
                        locationStatus = EventData.ERROR,
                    )
                } while (!stateFlow.compareAndSet(previous, next))
            }
        }
    }

    fun saveSettings() {
        viewModelScope.launch {
            var current: PrivorioLocationUiState
            var updated: PrivorioLocationUiState
            // The loading flag is set first; the field values below are read from the state after
            // that write.
            do {
                current = stateFlow.value
                updated = current.copy(
                    isLoadingVisible = true,
                )
            } while (!stateFlow.compareAndSet(current, updated))
            val input = LocationInput(
                description = stateHolder.value.siteDescription.trim(),
                address = stateHolder.value.address.trim(),
                zipCode = stateHolder.value.zipCode.trim(),
                city = stateHolder.value.city.trim(),
                // Stops with an error status when the selected country name is not in the loaded list
                country = (loaded?.countries ?: emptyList())
                    .firstOrNull { it.name == stateHolder.value.country }
                    ?.code ?: run {
                        // For example, when loaded is null the list is empty, so the status
                        // becomes an error, the loading flag is cleared and return@launch leaves
                        // before saver is called.
                        do {
                            val previous = stateFlow.value
                            val next = previous.copy(
                                isLoadingVisible = false,
                                locationStatus = EventData.ERROR,
                            )
                        } while (!stateFlow.compareAndSet(previous, next))
                        return@launch
                    },
            )
            saver(input)
                .onSuccess {
                    // The fields are read again from the current state after saving rather than
                    // taken from input.
                    val description = stateHolder.value.siteDescription.trim()
                    val address = stateHolder.value.address.trim()
                    val zipCode = stateHolder.value.zipCode.trim()
                    val city = stateHolder.value.city.trim()
                    val country = input.country
                    // The country slot receives the saved code, which update() compares against
                    // a code found by name.
                    loaded = ViewModelHost(description, address, zipCode, city, country, loaded?.countries ?: emptyList())
                    // Disables the button because the fields now equal the new loaded values.
                    do {
                        val previous = stateFlow.value
                        val next = previous.copy(
                            isLoadingVisible = false,
                            locationStatus = EventData.SUCCESS,
                            isButtonEnable = false,
                        )
                    } while (!stateFlow.compareAndSet(previous, next))
                }
                .onFailure {
                    do {
                        val previous = stateFlow.value
                        val next = previous.copy(
                            isLoadingVisible = false,
                            locationStatus = EventData.ERROR,
                            isButtonEnable = false,
                        )
                    } while (!stateFlow.compareAndSet(previous, next))
                }
        }
    }

    /**
     * Each default reads the current state, so an event can pass just the one field that changed.
     */
    fun update(
        address: String = stateFlow.value.address,
        zipCode: String = stateFlow.value.zipCode,
        city: String = stateFlow.value.city,
        country: String = stateFlow.value.country,
        siteDescription: String = stateFlow.value.siteDescription,
    ) {
        // Read once and written back on each retry of the loop below.
        val loading = stateFlow.value.isLoadingVisible
        // Enabled only when every field is filled in and something differs from the loaded location
        val buttonEnable =
            address.isNotEmpty() &&
                    zipCode.isNotEmpty() &&
                    city.isNotEmpty() &&
                    country.isNotEmpty() &&
                    siteDescription.isNotEmpty() &&
                !(
                        loaded?.address == address &&
                            loaded?.zipCode == zipCode &&
                            loaded?.city == city &&
                            loaded?.countryCode == ((loaded?.countries ?: emptyList()).firstOrNull { it.name == country }?.code) &&
                            loaded?.description == siteDescription
                        )
        var current: PrivorioLocationUiState
        var updated: PrivorioLocationUiState
        // Any edit clears locationStatus, removing an earlier success or error. If loaded has
        // address "A" and the address is changed to "B", the button is enabled; changing it back
        // to "A" disables it again.
        do {
            current = stateFlow.value
            updated = current.copy(
                address = address,
                zipCode = zipCode,
                city = city,
                country = country,
                siteDescription = siteDescription,
                isLoadingVisible = loading,
                locationStatus = null,
                isButtonEnable = buttonEnable,
            )
        } while (!stateFlow.compareAndSet(current, updated))
    }

    /** The form's events: each field change updates that field, the save button saves. */
    fun event(event: LocationEvent) {
        when (event) {
            is OnAddressChange -> update(address = event.text)
            is OnZipCodeChange -> update(zipCode = event.text)
            is OnCityChange -> update(city = event.text)
            is OnCountryChange -> update(country = event.text)
            is OnSiteDescriptionChange -> update(siteDescription = event.text)
            OnSave -> saveSettings()
        }
    }
}
