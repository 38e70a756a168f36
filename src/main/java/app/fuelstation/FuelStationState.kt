package app.fuelstation

import app.fuel.PayToFuelFuel
import app.fuel.PayToFuelGasStation
import app.fuel.PayToFuelPump
import app.fuel.VelmetroAddress
import app.license.SubscriptionLicenseState
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * State of the pay-to-fuel station screen (ChargingComponents.AccountViewModelScreen), held by
 * [FuelStationViewModel]: the gas station with its address, its pumps ("stands") and the chosen
 * one, the chosen pump's fuels and the chosen fuel, the currency the prices are in, the flags of
 * the pump and fuel pickers, of the expired payment card dialog and of loading, the error, the
 * PayToFuel capability status and a message banner.
 *
 * The constructor order is the order in which the Java caller (PayToFuelLambda) passes the values
 * by position: bit i of its mask stands for the i-th parameter here (14 fields, positions 7 to 10
 * the four flags, 12 the capability status). A fresh state shows the loading screen.
 */
data class FuelStationState(
    val station: PayToFuelGasStation? = null,
    val address: VelmetroAddress? = null,
    val stands: List<PayToFuelPump> = emptyList(),
    val selectedStand: PayToFuelPump? = null,
    val fuels: List<PayToFuelFuel> = emptyList(),
    val selectedFuel: PayToFuelFuel? = null,
    val currency: String? = null,
    val showStandSelect: Boolean = false,
    val showFuelSelect: Boolean = false,
    val showExpiredPaymentCardDialog: Boolean = false,
    val loading: Boolean = true,
    val error: ErrorInfo? = null,
    val capabilityStatus: SubscriptionLicenseState? = null,
    val message: String? = null,
) : Listener {

    // The same fields under the names that the screen's other callers read them by.

    /** The pumps the picker offers (ChargingComponents' stand picker). */
    val standOptions: List<PayToFuelPump> get() = stands

    /** The chosen pump's fuels the picker offers. */
    val fuelOptions: List<PayToFuelFuel> get() = fuels

    val isLoading: Boolean get() = loading

    val errorState: ErrorInfo? get() = error

    /** The PayToFuel capability status (the sheet on the map is shown only while it is Active). */
    val status: SubscriptionLicenseState? get() = capabilityStatus

    /** The pump picker (ActionFunctionLambda's "info" dialog: shown by kind 2, closed with the other by kind 4). */
    val isInfoDialogVisible: Boolean get() = showStandSelect

    /** The fuel picker (ActionFunctionLambda's "help" dialog: shown by kind 3). */
    val isHelpDialogVisible: Boolean get() = showFuelSelect

    /** The pump picker's flag, which picking a pump clears (ActionDispatcher kind 11). */
    val isStandConfirmed: Boolean get() = showStandSelect

    /** The fuel picker's flag, which picking a fuel clears (ActionDispatcher kind 12). */
    val isFuelConfirmed: Boolean get() = showFuelSelect

    /** The account's loading outcome: loading and the error under the account callback's names. */
    fun copy(isLoading: Boolean, errorState: ErrorInfo? = error): FuelStationState =
        copy(loading = isLoading, error = errorState)

    /** The pickers' flags under ActionFunctionLambda's names. */
    fun copy(isInfoDialogVisible: Boolean = showStandSelect, isHelpDialogVisible: Boolean = showFuelSelect): FuelStationState =
        copy(showStandSelect = isInfoDialogVisible, showFuelSelect = isHelpDialogVisible)

    /** A pump picked: its fuels offered, the fuel kept or cleared, the pump picker's flag set. */
    fun copy(
        selectedStand: PayToFuelPump?,
        selectedFuel: PayToFuelFuel?,
        fuels: List<PayToFuelFuel>,
        isStandConfirmed: Boolean,
    ): FuelStationState =
        copy(selectedStand = selectedStand, selectedFuel = selectedFuel, fuels = fuels, showStandSelect = isStandConfirmed)

    /** A fuel picked, the fuel picker's flag set. */
    fun copy(selectedFuel: PayToFuelFuel?, isFuelConfirmed: Boolean): FuelStationState =
        copy(selectedFuel = selectedFuel, showFuelSelect = isFuelConfirmed)

    companion object {
        private fun Int.isDefault(bit: Int): Boolean = this and (1 shl bit) != 0

        /**
         * The copy the Java caller makes by position (the release build's copy$default): every
         * field, then a mask whose set bits keep the state's own value.
         */
        @JvmStatic
        fun copy(
            state: FuelStationState,
            station: PayToFuelGasStation?,
            address: VelmetroAddress?,
            stands: List<PayToFuelPump>?,
            selectedStand: PayToFuelPump?,
            fuels: List<PayToFuelFuel>?,
            selectedFuel: PayToFuelFuel?,
            currency: String?,
            showStandSelect: Boolean,
            showFuelSelect: Boolean,
            showExpiredPaymentCardDialog: Boolean,
            loading: Boolean,
            error: ErrorInfo?,
            capabilityStatus: SubscriptionLicenseState?,
            message: String?,
            mask: Int,
        ): FuelStationState = FuelStationState(
            station = if (mask.isDefault(0)) state.station else station,
            address = if (mask.isDefault(1)) state.address else address,
            stands = if (mask.isDefault(2)) state.stands else stands.orEmpty(),
            selectedStand = if (mask.isDefault(3)) state.selectedStand else selectedStand,
            fuels = if (mask.isDefault(4)) state.fuels else fuels.orEmpty(),
            selectedFuel = if (mask.isDefault(5)) state.selectedFuel else selectedFuel,
            currency = if (mask.isDefault(6)) state.currency else currency,
            showStandSelect = if (mask.isDefault(7)) state.showStandSelect else showStandSelect,
            showFuelSelect = if (mask.isDefault(8)) state.showFuelSelect else showFuelSelect,
            showExpiredPaymentCardDialog =
                if (mask.isDefault(9)) state.showExpiredPaymentCardDialog else showExpiredPaymentCardDialog,
            loading = if (mask.isDefault(10)) state.loading else loading,
            error = if (mask.isDefault(11)) state.error else error,
            capabilityStatus = if (mask.isDefault(12)) state.capabilityStatus else capabilityStatus,
            message = if (mask.isDefault(13)) state.message else message,
        )
    }
}
