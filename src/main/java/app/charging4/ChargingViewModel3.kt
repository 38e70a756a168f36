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
import app.analytics3.ActionKind
import kotlinx.coroutines.flow.first
import app.action3.FlowHelper
import app.charging9.ChargingProfiles
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.mapNotNull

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

    /** The provider of the vehicle's capabilities, kept for a refresh. */
    private val capabilitiesProvider = providerAction

    /** The profiles shown (the state's list), as the profile click looks them up. */
    val chargingProfiles: List<QuadaRia> get() = getState().profiles

    /**
     * A pull to refresh: the refresh indicator shows while the profiles are built again from the vehicle's next
     * capabilities.
     */
    fun onRefresh() {
        setState(getState().copy(isRefreshing = true))
        runAction {
            applyChargingProfiles(capabilitiesProvider.observe().first())
            setState(getState().copy(isRefreshing = false))
        }
    }

    /**
     * A profile row clicked: a known id hands the car's profile of that id, as loaded from the charging profiles' source,
     * on to the charging profile's detail screen and opens it (ChargingProfilesDetailAction); an unknown id does nothing.
     */
    fun onQuadaRia(id: Long) {
        if (chargingProfiles.any { it.id == id }) {
            runAction {
                val loaded = FlowHelper.toFlow(chargingPoiRepository)
                    .mapNotNull { ((it as? SuccessResult<*>)?.value as? ChargingProfiles)?.profiles }.first()
                loaded.firstOrNull { it.id == id }?.let(chargingSettingsRepository::sendInput)
            }
        }
    }

    /** Back: the back action (ListenerInvoker) this view model is given. */
    fun onGoBack() {
        quadaRiaRepository.invoke()
    }

    /** The error closed. */
    fun onCloseError() {
        setState(getState().copy(error = null))
    }
}
