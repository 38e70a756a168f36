package app.vehicle9

import android.util.Log
import app.activation.EnrollmentResetSupplier
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.flags3.Navigator
import app.flows.LoadVehicleDetailsAction
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.modules4.ScanConfig
import app.modules4.SettingsStore
import app.remote.AccountRemote
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui9.StateUpdater
import app.vehicle.delivery.DevicePlatform
import kotlinx.coroutines.channels.BufferOverflow
import garage.render.VehicleIdentifierRepository
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The screen of an ordered vehicle that can be enrolled: its name and render (loaded by [VehicleLoadCoroutine] from
 * the selected commission), a close button and the button that starts the enrollment with its VIN.
 */
class EnrollmentViewModel(
    @JvmField val loadVehicleDetailsAction: LoadVehicleDetailsAction,
    /** The enrollment's shared data (its state: the VIN and platform) and the navigator that opens the flow. */
    @JvmField val activation: EnrollmentResetSupplier,
    @JvmField val errorMapper: StringResource,
    // The other four dependencies ModuleDefinition kind 8 resolves for this view model; the screen reads none of them.
    private val vehicleIdentifiers: VehicleIdentifierRepository,
    private val accountRemote: AccountRemote,
    private val scanConfig: ScanConfig,
    private val settingsStore: SettingsStore,
) : BaseViewModel<VehicleState>(VehicleState(null, "", null, false, null)) {

    /** A tap on close: the screen goes back. */
    @JvmField
    val backEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        runAction { VehicleLoadCoroutine(this@EnrollmentViewModel).load() }
    }

    fun onClose() {
        backEvents.tryEmit(Unit)
    }

    fun onCloseError() {
        setState(getState().copy(error = null))
    }

    /**
     * Starts the enrollment of the ordered vehicle: its VIN goes into the enrollment data with the ordered platform,
     * then the enrollment flow opens. Without a VIN the attempt is only logged.
     */
    fun onOpenEnrollment() {
        val vin = getState().vin
        if (vin == null) {
            FileLogger.writeLog(
                "*MS:" + StateUpdater.tagOf(this),
                Log.INFO,
                MessageFormatter.format("Unable to finish vehicle activation. Vin is null."),
            )
            return
        }
        val enrollmentData = activation.state
        enrollmentData.devicePlatform = DevicePlatform.Ordered
        enrollmentData.vin = vin.value
        (activation.viewModel as Navigator).navigate(ForwardEvent(ActionKind.EnrollmentFlow, true))
    }
}
