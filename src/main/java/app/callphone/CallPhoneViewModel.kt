package app.callphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.coroutine2.CountryResolver
import app.deeplink.LookupHandler
import app.lookup.KeyLookup
import app.resources.StringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The assistance call (CallPhoneScreen, the contact details route): the roadside assistance number of the user's
 * country (as the breakdown screen finds it: the resolved country's CallServicesData) under the assistance message;
 * the call button dials it. Without a country or a number the number stays empty and nothing is dialled.
 */
class CallPhoneViewModel(
    private val repository: KeyLookup,
    private val countryResolver: CountryResolver,
    private val dialer: LookupHandler,
    private val resources: StringResource,
) : ViewModel() {
    private val stateFlow = MutableStateFlow(CallPhoneState(resources.getString(R.string.call_assistance_message), ""))
    val state: StateFlow<CallPhoneState> = stateFlow.asStateFlow()

    init {
        load()
    }

    /** Reads the country's roadside assistance number again. */
    fun load() {
        viewModelScope.launch {
            val number = countryResolver.resolveCountry()?.let { repository.lookup(it) }?.roadsideAssistance.orEmpty()
            stateFlow.value = stateFlow.value.copy(phoneNumber = number)
        }
    }

    /** Dials the shown number (none: nothing happens). */
    fun onCallPhone() {
        val number = stateFlow.value.phoneNumber
        if (number.isBlank()) return
        viewModelScope.launch { dialer.handleLookup(number) }
    }
}
