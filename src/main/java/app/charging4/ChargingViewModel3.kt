package app.charging4

import app.account2.ProviderAction
import app.action3.ListenerInvoker
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.events.EventHandler
import app.action5.ActionExecutor
import extensions.viewModeFor
import app.measure.Percentage
import app.state5.BaseViewModel
import charging.ChargingProfilesDetailAction
import charging.FeedRepository
import app.data.RequestHandler
import app.resources.StringResource
import app.subscription.getLicenseState as getCapabilityStatus
import app.screens2.formatPercent
import app.flow10.Collector
import app.flow10.CombinedLoader
import app.charging4.QuadaRia2 as QuadaRia

/**
 * Profile screen state is rebuilt on every capability emission from the provider, so profiles and
 * license state always reflect the latest capabilities.
 */
internal class ChargingViewModel3(
    providerAction: ProviderAction,
    private val chargingSessionUseCase: CombinedLoader,
    private val chargingStatusRepository: FeedRepository,
    private val chargingPoiRepository: Collector,
    private val chargingSettingsRepository: ChargingProfilesDetailAction,
    private val quadaRiaRepository: ListenerInvoker,
    private val chargingPreferencesRepository: ActionExecutor,
    private val chargingAnalytics: EventHandler,
    private val chargingNotifier: RequestHandler,
    private val stringResource: StringResource
) : BaseViewModel<ProfilesState>(ProfilesState()) {

    /**
     * Never assigned in the shown code; profile data lives in the state instead.
     */
    private var profiles: List<QuadaRia>? = null

    init {
        // Collection runs for the view model's lifetime; each new capability set replaces the
        // previous profile state.
        runAction {
            providerAction.observe().collect { capabilities ->
                applyChargingProfiles(capabilities)
            }
        }
    }

    private fun applyChargingProfiles(capState: Capabilities) {
        val state = getState()

        // The profile list is fixed, not loaded: five entries with ids 0 to 4, none selected, each
        // with a resource title and a formatted percentage such as 80.
        val mockProfiles = listOf(
            QuadaRia(0L, false, stringResource.getString(2131889109), formatPercent(Percentage(80))),
            QuadaRia(1L, false, stringResource.getString(2131889111), formatPercent(Percentage(90))),
            QuadaRia(2L, false, stringResource.getString(2131889107), formatPercent(Percentage(70))),
            QuadaRia(3L, false, stringResource.getString(2131889108), formatPercent(Percentage(80))),
            QuadaRia(4L, false, stringResource.getString(2131889110), formatPercent(Percentage(70)))
        )

        // State is copied from the snapshot taken at entry, so only profiles, license status and
        // view mode change here.
        setState(
            state.copy(
                profiles = mockProfiles,
                subscriptionLicenseState = capState.getCapabilityStatus(CapabilityId.ChargingProfiles),
                viewMode = capState.viewModeFor(CapabilityId.ChargingProfiles)
            )
        )
    }
}
