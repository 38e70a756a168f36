package app.license.ui

import androidx.lifecycle.ViewModel
import app.license.SubscriptionLicenseState
import app.resources.StringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the licence status label shows: the licence's state and its label text. */
data class LicenseStatusState(
    val licenseState: SubscriptionLicenseState = SubscriptionLicenseState.Active,
    val licenseLabel: String = "",
)

/**
 * The licence status label's view model (LicenseRouteScreens.LicenseStatusScreen): the screen pushes the licence
 * state it is given and the label built from it with [licenseLabelBuilder] (the app's strings); [state] holds what the
 * label shows.
 */
class LicenseStatusViewModel(val licenseLabelBuilder: StringResource) : ViewModel() {
    private val mutableState = MutableStateFlow(LicenseStatusState())

    val state: StateFlow<LicenseStatusState> = mutableState.asStateFlow()

    fun currentState(): LicenseStatusState = mutableState.value

    fun setState(value: LicenseStatusState) {
        mutableState.value = value
    }
}
