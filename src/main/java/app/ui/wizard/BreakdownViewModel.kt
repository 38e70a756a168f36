/*
 * Fills the breakdown screen state once at creation with a country-dependent description and a
 * call-button flag, in a single state update.
 */
package app.ui.wizard

import androidx.lifecycle.viewModelScope
import app.R
import app.coroutine2.CountryResolver
import app.deeplink.LookupHandler
import app.demo.VehicleRefreshAction
import app.lookup.KeyLookup
import app.polling.AndroidResources
import app.resources.StringResource
import app.state5.BaseViewModel
import kotlinx.coroutines.launch

class BreakdownViewModel(
    val repository: KeyLookup,
    val textProvider: CountryResolver,
    val dialer: LookupHandler,
    val flags: VehicleRefreshAction,
    val resources: StringResource
) : BaseViewModel<BreakdownState>(BreakdownState()) {

    init {
        viewModelScope.launch {
            // The flag result is read as a Boolean, and true disables the call button.
            val isCallDisabled = flags.handle(Unit) as Boolean
            setState(
                currentState().copy(
                    callServicesBreakdownBody = loadData(),
                    isBreakdownCallButtonEnabled = !isCallDisabled
                )
            )
        }
    }

    private suspend fun loadData(): String {
        val country = this.textProvider.resolveCountry()
        var isIs = false
        if (country != null) {
            isIs = country == "IS"
        }
        val currentRegion = this.resources as AndroidResources
        // Only the country code IS picks the alternative text; a null or any other code uses the
        // default.
        val body: String = if (isIs) {
            currentRegion.getString(R.string.breakdown_description_is)
        } else {
            currentRegion.getString(R.string.breakdown_description)
        }
        return body
    }
}
