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
import app.flow3.Loading
import app.heating.SuspendActionLambda
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collect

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
     * The car's charging profiles as last loaded (SuspendActionLambda 7 sets them through [chargingProfiles]).
     */
    private var profiles: List<app.charging9.QuadaRia>? = null

    init {
        // Collection runs for the view model's lifetime; each new capability set replaces the
        // previous profile state.
        runAction {
            DemoStateCollector(providerAction, this@ChargingViewModel3)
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

    /**
     * The capabilities of a car whose licence does not give the charging profiles (DemoStateCollector): the sample
     * profiles, the licence state and the view mode.
     */
    fun onDemoState(capabilities: Capabilities) = applyChargingProfiles(capabilities)

    /**
     * The car's charging profiles loaded (the CombinedLoader), each result shown by SuspendActionLambda 7 (the rows, an
     * empty list's or an error's message, the loading flag).
     */
    private fun profilesLoad() = FlowHelper.toFlow(chargingSessionUseCase).onEach { SuspendActionLambda(this, null, 7).call(it) }

    /** The capabilities' other values (DemoStateCollector): the car's charging profiles loaded and shown. */
    suspend fun init(@Suppress("UNUSED_PARAMETER") event: Any?) {
        profilesLoad().collect()
    }

    /** The string resources under the name SuspendActionLambda 7 reads. */
    val strings: StringResource get() = stringResource

    /** The car's profiles as last loaded, as SuspendActionLambda 7 sets them and the profile click looks them up. */
    var chargingProfiles: List<app.charging9.QuadaRia>
        get() = profiles.orEmpty()
        set(value) { profiles = value }

    /**
     * A pull to refresh: the refresh indicator shows while the car's profiles are loaded again, up to the load's result
     * (SuspendActionLambda 7 ends it).
     */
    fun onRefresh() {
        setState(getState().copy(isRefreshing = true))
        runAction {
            profilesLoad().first { it != Loading }
        }
    }

    /**
     * A profile row clicked: the loaded profile of that id is handed on to the charging profile's detail screen, which
     * opens (ChargingProfilesDetailAction); an unknown id does nothing.
     */
    fun onQuadaRia(id: Long) {
        chargingProfiles.firstOrNull { it.id == id }?.let(chargingSettingsRepository::sendInput)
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
