package app.mapplaces.flow

import app.account2.HolderReadAction
import app.account2.SessionLoadAction
import app.account2.UsernameValidator
import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.demo.VehicleRefreshAction
import app.feature.report.getVehicle
import app.flow14.VehicleParams
import app.flow14.VehicleRequestHandler
import app.flow3.ErrorResult
import app.flow3.Loading
import app.holder.SettingsContainer
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui10.toErrorState
import app.vehicle.delivery.Vin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View model of the vehicle name editor, holding the seven dependencies that the app.di module
 * definition (variant 1) resolves for it, in that order. Internal because [VehicleRequestHandler]
 * is.
 *
 * The selected vehicle (its VIN from [vinReader]) has its stored name loaded into the form; each typed name is checked
 * by [usernameValidator] (an invalid one shows the warning); save sends the rename through [vehicleRequestHandler]
 * and goes back once it succeeds; an error replaces the form until it is understood. The error texts come from the
 * app's [StringResource] (resolved from Koin, as the definition passes none).
 */
internal class VehicleEditViewModel(
    val listenerInvoker: ListenerInvoker,
    val sessionLoadAction: SessionLoadAction,
    val usernameValidator: UsernameValidator,
    val vinReader: HolderReadAction,
    val vehicleRequestHandler: VehicleRequestHandler,
    val vehicleRefreshAction: VehicleRefreshAction,
    val settingsContainer: SettingsContainer,
) : BaseViewModel<VehicleNameState>(VehicleNameState(null, "", false, false, false, null)), KoinComponent {

    private val strings: StringResource by inject()

    init {
        val vin = vinReader.invoke() as Vin?
        updateState(currentState().copy(vin = vin, loading = vin != null))
        if (vin != null) {
            runAction {
                val name = sessionLoadAction.getVehicle(vin)?.name.orEmpty()
                updateState(currentState().copy(name = name, loading = false))
            }
        }
    }

    /** Back to the previous screen. */
    fun onClose() {
        FlowHelper.emitEvent(listenerInvoker)
    }

    /** The error dialog was acknowledged: the form shows again. */
    fun onUnderstoodError() {
        updateState(currentState().copy(error = null))
    }

    /** The typed name; the warning shows while it is not a valid vehicle name. */
    fun onVehicleNameChange(name: String) {
        updateState(currentState().copy(name = name, showHint = !usernameValidator.isValidUsername(name)))
    }

    /** Sends the rename; success goes back, an error is shown. */
    fun onSave() {
        val vin = currentState().vin ?: return
        updateState(currentState().copy(saving = true))
        launch {
            vehicleRequestHandler.handle(VehicleParams(vin, currentState().name)).collect { result ->
                when (result) {
                    is Loading -> Unit
                    is ErrorResult -> updateState(currentState().copy(saving = false, error = result.toErrorState(strings)))
                    else -> {
                        updateState(currentState().copy(saving = false))
                        onClose()
                    }
                }
            }
        }
    }
}
