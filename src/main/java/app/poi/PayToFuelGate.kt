package app.poi

import app.account2.UserNameFetcher
import app.action3.FlowHelper
import app.disabled.payToFuelDisabledReasons
import app.flow3.SuccessResult
import app.fuel.FuelingSessionStartSessionParams
import app.fuel.VelmetroAddress
import app.parking2.ConfigHolderSetter
import app.places2.PayGasStation
import app.route.importer.ListUseCase
import app.state5.BaseViewModel
import app.ui10.isCapabilityEnabled
import app.vehicle.delivery.CapabilityId
import map.poi.OpenFuelStartSessionAction
import map.poi.StateProvider
import parking.api.SessionParamsHolder

/**
 * The "pay to fuel" link of a fuel station's detail (also known to the screens as
 * [app.paytofuel.PayToFuelViewModel]). The link shows while the detail holds a station that takes
 * payment in the app, the user's capabilities allow paying for fuel and no place is being picked
 * for a route; opening it hands the station to the fueling session start (through the shared
 * [settings] holder) and opens the start-session screen ([source]).
 */
class PayToFuelGate(
    val stateProvider: StateProvider,
    val listUseCase: ListUseCase,
    val openFuelStartSession: OpenFuelStartSessionAction,
    val userNameFetcher: UserNameFetcher,
    @JvmField val settings: ConfigHolderSetter,
) : BaseViewModel<ViewState>(ViewState()) {

    /** What opening pay-to-fuel runs: the fueling start-session screen. */
    @JvmField
    val source: Any = openFuelStartSession

    init {
        // Follows the detail shown: each loaded station gives the start params, and the link's
        // visibility is checked again for it. Anything else (loading, errors, other places) hides it.
        runAction {
            FlowHelper.asFlow(stateProvider).collect { result ->
                val station = (result as? SuccessResult<*>)?.value as? PayGasStation
                val params = station?.let {
                    FuelingSessionStartSessionParams(VelmetroAddress(it.name ?: "", it.formattedAddress), it.id)
                }
                updateState(ViewState(isVisible = params != null && isPayToFuel(this@PayToFuelGate), params = params))
            }
        }
    }

    /**
     * Opens the fueling start for the station shown; without a station (no params) nothing
     * happens. The params are stored before the screen opens, as the start screen reads them.
     */
    fun onOpenPayToFuel() {
        val params = currentState.params ?: return
        (settings.holder as SessionParamsHolder).params = params
        FlowHelper.launch(source)
    }

    companion object {
        /**
         * True when the user may pay for fuel in the app here: never while a place is picked for
         * the route planner, otherwise when the profile's PayToFuel capability is present and no
         * disabling flag applies (a failed profile fetch counts as not allowed).
         */
        @JvmStatic
        suspend fun isPayToFuel(gate: PayToFuelGate): Boolean {
            if (gate.listUseCase.isPickerActive()) return false
            val capabilities = gate.userNameFetcher.fetchName()
            return isCapabilityEnabled(capabilities, CapabilityId.PayToFuel, payToFuelDisabledReasons)
        }
    }
}
