package app.charging4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.account2.UserNameFetcher
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.charging9.BatteryCareMode
import app.charging9.Charging
import app.charging9.ChargingCurrentState
import app.charging9.ChargingPlugUnlock
import app.charging9.QuadaRia
import app.charging9.capabilityStates
import app.charging9.isChargeLimitVisible
import app.data.RequestHandler
import app.demo.VehicleRefreshAction
import app.emitter.OperationRequest
import app.emitter.AcAction
import app.events.EventHandler
import app.ui10.hasCapability
import app.ui10.hasCapabilityWithoutFlags
import app.ui10.matchesCapabilityState
import app.ui10.toErrorState
import app.flow10.ActionHandler
import app.flow10.ClickHandler
import app.flow10.CombinedFlowProvider
import app.flow10.CombinedLoader
import app.flow10.DataProvider
import app.flow10.ItemActionHandler
import app.flow10.LoadRequester
import app.flow10.LoadParams
import kotlinx.coroutines.flow.collect
import app.flow10.ScreenActionHandler
import app.flow10.StreamProvider
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.formatPercent
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui9.ChargeStatusHelper
import app.vehicle.delivery.CapabilityId
import charging.ChargingProfilesDetailAction
import charging.ContentRepository
import app.ye.DataStore
import charging.NotificationSettings
import app.R

class ChargingViewModel(

    internal val repository: CombinedFlowProvider,

    internal val preferences: ContentRepository,

    private val scope7: DataProvider,

    private val chargeController: CombinedLoader,

    internal val batteryMonitor: StreamProvider,

    private val timer: LoadRequester,

    private val vehicleSource: UserNameFetcher,

    private val logger: ListenerInvoker,

    private val dataStore: DataStore,

    private val navigator: ChargingProfilesDetailAction,

    @JvmField val eventBus: NotificationSettings,

    private val clock: ClickHandler,

    private val executor: ActionExecutor,

    private val packageInfo: EventHandler,

    private val vehicleInfo: RequestHandler,

    @JvmField val resourceProvider: StringResource,

    private val tariffSource: ActionHandler,

    private val chargingPolicy: ItemActionHandler,

    private val connectionState: ScreenActionHandler,

    private val chargeLimits: app.climate.ChargingLimitCollector,

    private val settingsGate: VehicleRefreshAction

) : BaseViewModel<ChargeSettingsState>(ChargeSettingsState()) {

    private var currentRequest: ErrorResult? = null

    private var settings: QuadaRia? = null

    /** The car's charge limit as last loaded, which the charge limit settings open with. */
    private var chargeLimit: app.measure.Percentage? = null

    /**
     * True when the fetched vehicle's plug-and-charge capability matches one of the listed
     * capability states.
     */
    internal suspend fun loadLanveZoState(): Boolean {

        return vehicleSource.fetchName().matchesCapabilityState(CapabilityId.LanveZo, capabilityStates)

    }

    private suspend fun onIntent(state: UiEvent<Charging>) {

        val newState = when (state) {

            is SuccessResult -> {

                val data = state.value

                mapToUiState(data)

            }

            is ErrorResult -> {

                // The same error is mapped only once; a repeated one keeps the current error state
                val error = if (state == currentRequest) {

                    // Keeps the error already shown, so an identical repeated result does not
                    // rebuild it through the string resources.
                    this.currentState.error

                } else {

                    // Remembers this error so the next equal result is recognised as a repeat.
                    currentRequest = state

                    state.toErrorState(resourceProvider)

                }

                // On error only the profile and plug-and-charge values of the section are kept
                this.currentState.copy(

                    isChargingLoading = false,

                    error = error,

                    chargeSettingsSection = ChargeSettingsSection(

                        quadaRia = this.currentState.chargeSettingsSection.quadaRia,

                        lanveZo = this.currentState.chargeSettingsSection.lanveZo,

                    ),

                    )

            }

            Loading -> {

                // During a pull-to-refresh the state is left as it is, so the content is not
                // replaced by the full loading indicator.
                if (this.currentState.isRefreshing) {

                    this.currentState

                } else {

                    this.currentState.copy(isChargingLoading = true)

                }

            }

        }

        updateState(newState)

    }

    suspend fun mapToUiState(charging: Charging?): ChargeSettingsState {

        // In demo mode the battery care, cable lock and reduced current switches stay visible but
        // are disabled; the charge limit switch is not affected by this flag.
        val isDemo = settingsGate.source.isDemoEnabled()

        val profile = charging?.chargingSettings

        val isInProfile = charging?.isInSavedLocation == true

        val capabilities = vehicleSource.fetchName()

        val chargingSettings = charging?.chargingSettings

        val batteryCareSettings = chargingSettings?.targetChargedState
        chargeLimit = batteryCareSettings

        // A missing battery care mode stays null rather than false, so the enabled flag below can
        // tell "off" from "unknown".
        val batteryCareMode = charging?.batteryCareMode?.let {

            when (it) {

                BatteryCareMode.Activated -> true

                BatteryCareMode.Deactivated -> false

            }

        }

        // PERMANENTLY maps to a locked cable and NEVER to an unlocked one; null means the vehicle
        // gave no plug unlock setting.
        val cableLock = profile?.plugUnlock?.let {

            when (it) {

                ChargingPlugUnlock.Permanent -> true

                ChargingPlugUnlock.Off -> false

            }

        }

        // The switch shows reduced current, so REDUCED maps to true and MAXIMUM to false.
        val reducedCurrent = profile?.chargeCurrent?.let {

            when (it) {

                ChargingCurrentState.Maximum -> false

                ChargingCurrentState.Reduced -> true

            }

        }

        // Built from the current state, so refreshing, error and other fields not set here carry
        // over unchanged.
        return currentState.copy(

            isChargingLoading = false,

            isInProfile = isInProfile,

            chargeSettingsSection = currentState.chargeSettingsSection.copy(

                isBatteryCareMode = batteryCareMode ?: false,

                isBatteryCareModeEnabled = !isInProfile && batteryCareMode != null && !isDemo,

                isBatteryCareModeVisible = capabilities.hasCapabilityWithoutFlags(

                    CapabilityId.BatteryChargingCare,

                ),

                chargeLimit = batteryCareSettings?.formatPercent()

                    ?: resourceProvider.getString(2131886431, *emptyArray()),

                isChargeLimitVisible = capabilities.isChargeLimitVisible(),

                isChargeLimitEnabled = !isInProfile && batteryCareSettings != null,

                isCableLock = cableLock ?: false,

                isCableLockEnabled = !isInProfile && cableLock != null && !isDemo,

                isCableLockVisible = capabilities.hasCapability(

                    CapabilityId.ExtendedChargingSettings,

                ),

                isReducedCurrent = reducedCurrent ?: false,

                isReducedCurrentEnabled = !isInProfile && reducedCurrent != null && !isDemo,

                ),

            )

    }

    /**
     * Shows or hides the loading flag of the one switch the operation belongs to; other operations
     * leave the state unchanged.
     */
    private fun updateChargeSetting(request: OperationRequest, state: Boolean) {

        val chargeSettingsSection = this.currentState.chargeSettingsSection

        updateState(

            when (request.operation) {

                AcAction.UpdateCareMode -> {

                    this.currentState.copy(chargeSettingsSection = chargeSettingsSection.copy(isBatteryCareModeLoading = state))

                }

                AcAction.UpdateChargeLimit -> {

                    // The charge limit control is also disabled while its request runs and enabled
                    // again when loading ends.
                    this.currentState.copy(chargeSettingsSection = chargeSettingsSection.copy(isChargeLimitLoading = state, isChargeLimitEnabled = !state))

                }

                AcAction.UpdateCableLock -> {

                    this.currentState.copy(chargeSettingsSection = chargeSettingsSection.copy(isCableLockLoading = state))

                }

                AcAction.UpdateReducedCurrent -> {

                    this.currentState.copy(chargeSettingsSection = chargeSettingsSection.copy(isReducedCurrentLoading = state))

                }

                else -> this.currentState

            },

        )

    }

    /**
     * Null requests are skipped; each remaining request is run with its own loading callback tied
     * to that request's switch.
     */
    private suspend fun refreshVehicles(request: List<OperationRequest?>) {

        for (element in request.filterNotNull()) {

            ChargeStatusHelper.handleState(

                request = element,

                context = executor,

                eventHandler = packageInfo,

                emitter = vehicleInfo,

                stringResource = resourceProvider,

                scope = viewModelScope,

                // A finished operation (its report needing nothing more) ends its switch's loading.
                onNoAction = { updateChargeSetting(element, false) },

                onLoading = { isLoading ->

                    updateChargeSetting(

                        element,

                        isLoading,

                    )

                },

            )

        }

    }

    /**
     * A change of the charge state or of the five settings' operations ([loadCareModeCoroutine]):
     * the state is rebuilt from the charge state, then each running operation is followed.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun onChargeSettingsChanged(chargeState: Any?, requests: List<OperationRequest?>) {
        onIntent(chargeState as UiEvent<Charging>)
        refreshVehicles(requests)
    }

    /** The vehicle's charging profiles (the profiles repository's flow for the selected vehicle), which [ChargingProfilesCollector] follows. */
    internal val chargingProfilesSource: CombinedLoader
        get() = chargeController

    /**
     * The vehicle's plug-and-charge certificates (the certificate screen's flow of UiEvents of the certificate list),
     * which [ChargingStateCollector] follows into [onCertificatesData].
     */
    internal val chargingStateSource: DataProvider
        get() = scope7

    /**
     * A new value of the charging profiles: the current profile (the one whose id the profiles name as current) is
     * kept, and its name is the profile value of the settings section (empty without a current profile) and the name of
     * the charging location the screen shows (none without one). A loading or failed load leaves them as they are.
     */
    internal fun onChargingProfiles(value: Any?) {
        val profiles = when (value) {
            is SuccessResult<*> -> value.value
            is UiEvent<*> -> return
            else -> value
        } as? app.charging9.ChargingProfiles ?: return
        settings = profiles.getCurrentProfile()
        updateState(
            currentState.copy(
                currentQuadaRia = settings?.name,
                chargeSettingsSection = currentState.chargeSettingsSection.copy(quadaRia = settings?.name ?: ""),
            ),
        )
    }

    /**
     * A new value of the plug-and-charge certificates: the plug-and-charge value of the settings section says whether
     * a certificate is installed (or being removed), pending (available, ordered, installing or deleted), or a dash
     * (none, loading, or no value); a failed load also shows its error.
     */
    internal fun onCertificatesData(value: Any?) {
        val section = currentState.chargeSettingsSection
        when (value) {
            is SuccessResult<*> -> {
                val statuses = (value.value as? List<*>).orEmpty().mapNotNull { (it as? app.charging9.Certificate2)?.state }
                val textId = when {
                    statuses.any { it == app.charging9.CertificateStatus.Installed || it == app.charging9.CertificateStatus.Uninstalling } -> R.string.charging_certificates_installed
                    statuses.any {
                        it == app.charging9.CertificateStatus.Available || it == app.charging9.CertificateStatus.Deleted ||
                            it == app.charging9.CertificateStatus.Installing || it == app.charging9.CertificateStatus.Ordered
                    } -> R.string.charging_certificates_pending
                    else -> R.string.dash_placeholder
                }
                updateState(currentState.copy(chargeSettingsSection = section.copy(lanveZo = resourceProvider.getString(textId, *emptyArray()))))
            }
            is ErrorResult -> updateState(
                currentState.copy(
                    error = value.toErrorState(resourceProvider),
                    chargeSettingsSection = section.copy(lanveZo = resourceProvider.getString(R.string.dash_placeholder, *emptyArray())),
                ),
            )
            else -> updateState(currentState.copy(chargeSettingsSection = section.copy(lanveZo = resourceProvider.getString(R.string.dash_placeholder, *emptyArray()))))
        }
    }

    init {

        // The start-up jobs are launched in this order when the view model is created; the
        // conditional refresh runs directly in the view model scope rather than through runAction.
        runAction(LoadCareModeCoroutine(this, null))

        viewModelScope.launch(block = ConditionalRefresh(this, null))

        runAction(DimenConstants(this, null))

        runAction(ClimateStateViewModel(this, null))

    }

    /** Back to the previous screen. */
    fun onGoBack() {
        logger.invoke()
    }

    /** Hides the error that the screen shows. */
    fun onCloseError() {
        updateState(currentState.copy(error = null))
    }

    // The charging settings screen's rows (ChargingSettingsRoute).

    /** Battery care switched: the care mode opposite to the one shown is sent to the car. */
    fun onCareMode() = sendChargeSetting(AcAction.UpdateCareMode) { binding, vin ->
        val activate = !currentState.chargeSettingsSection.isBatteryCareMode
        app.charging8.UpdateCareModeAction(binding, vin, if (activate) BatteryCareMode.Activated else BatteryCareMode.Deactivated).execute()
    }

    /** The cable lock switched: the plug kept locked (permanent) or unlocked when charged is sent to the car. */
    fun onCableLock() = sendChargeSetting(AcAction.UpdateCableLock) { binding, vin ->
        val lock = !currentState.chargeSettingsSection.isCableLock
        app.charging8.UpdateAutoUnlockPlugAction(binding, vin, if (lock) app.charging9.AutoUnlockPlug.Permanent else app.charging9.AutoUnlockPlug.Off).execute()
    }

    /** The reduced current switched: the reduced or maximum charging current is sent to the car. */
    fun onReduceCurrent() = sendChargeSetting(AcAction.UpdateReducedCurrent) { binding, vin ->
        val reduce = !currentState.chargeSettingsSection.isReducedCurrent
        app.charging8.UpdateChargingCurrentAction(binding, vin, if (reduce) app.charging9.ChargingCurrent.Reduced else app.charging9.ChargingCurrent.Maximum).execute()
    }

    /**
     * The charge limit row: its settings screen opens with the car's limit (through the limit collector, as the
     * charging profile detail's row); the limit set there is sent to the car through the charging service's binding.
     */
    fun onChargeLimit() {
        viewModelScope.launch {
            val limit = chargeLimits.handleSettings(chargeLimit) as app.measure.Percentage? ?: return@launch
            sendChargeSetting(AcAction.UpdateChargeLimit) { binding, vin -> app.charging8.UpdateChargeLimitAction(binding, vin, limit).execute() }
        }
    }

    /** The plug-and-charge row: its screen opens. */
    fun onLanveZo() {
        navigator.navigator.navigate(app.analytics3.ActionKind.LanveZo)
    }

    /** The charging location's button: the current charging profile's detail opens (the profiles without one). */
    fun onChargingLocationSettings() {
        val profile = settings
        if (profile != null) navigator.sendInput(profile) else navigator.navigator.navigate(app.analytics3.ActionKind.ChargingProfiles)
    }

    /**
     * Sends one charging setting of [operation] with the account's vehicle (its VIN) through the charging service's
     * binding, its switch loading meanwhile; the charging data loads again afterwards. A failed request shows as the
     * screen's error.
     */
    private fun sendChargeSetting(operation: AcAction, send: suspend (app.charging8.ServiceBinding, String) -> Any?) {
        viewModelScope.launch {
            setSettingLoading(operation, true)
            val account = tariffSource.fetcher.accountUseCase.fetchAccount()
            val vin = ((account as? SuccessResult<*>)?.value as? app.vehicle.delivery.Vin)?.value
            if (vin == null) {
                (account as? ErrorResult)?.let { updateState(currentState.copy(error = it.toErrorState(resourceProvider))) }
            } else {
                try {
                    send(tariffSource.binding, vin)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    updateState(currentState.copy(error = ErrorResult(e).toErrorState(resourceProvider)))
                }
            }
            setSettingLoading(operation, false)
            timer.requestLoad(LoadParams(false)).collect()
        }
    }

    /** The loading flag of the one switch that [operation] sets. */
    private fun setSettingLoading(operation: AcAction, loading: Boolean) {
        val section = currentState.chargeSettingsSection
        val updated = when (operation) {
            AcAction.UpdateCareMode -> section.copy(isBatteryCareModeLoading = loading)
            AcAction.UpdateCableLock -> section.copy(isCableLockLoading = loading)
            AcAction.UpdateReducedCurrent -> section.copy(isReducedCurrentLoading = loading)
            else -> section
        }
        updateState(currentState.copy(chargeSettingsSection = updated))
    }

    /** Pull to refresh: the charging data loads again while the content stays. */
    fun onRefresh() {
        updateState(currentState.copy(isRefreshing = true))
        viewModelScope.launch {
            timer.requestLoad(LoadParams(false)).collect()
            updateState(currentState.copy(isRefreshing = false))
        }
    }

    companion object {
        /** The plug-and-charge state load under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun loadLanveZoState(viewModel: ChargingViewModel): Boolean = viewModel.loadLanveZoState()

        /** The intent handling under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun onIntent(viewModel: ChargingViewModel, state: UiEvent<Charging>) = viewModel.onIntent(state)

        /** The vehicles refresh under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun processChargers(viewModel: ChargingViewModel, request: List<OperationRequest?>) =
            viewModel.refreshVehicles(request)
    }
}
