package parking

import app.fuel.PaymentCard
import app.license.SubscriptionLicenseState
import app.state5.ErrorInfo
import app.state5.Listener
import evraNex.EvraNexPriceBreakdown
import kotlin.time.Duration

/**
 * State of the paid parking screen (MeldeNorScreens), held by [ParkingPaymentViewModel]: the
 * parking location and zone, the chosen duration and its price, the licence plate and the payment
 * cards, and the flags of its dialogs, sheets and loading phases.
 *
 * The constructor order is the order in which the Java callers pass the values by position
 * (ParkingPaymentViewModel, ParkingLocationSeedCoroutine): bit i of their masks stands for the
 * i-th parameter here. A fresh state ([ParkingState] with no arguments) shows the loading screen.
 */
data class ParkingState(
    val locationName: String = "",
    val locationAddress: String = "",
    val zoneCode: String = "",
    val providerName: String = "",
    val priceText: String = "",
    val totalPriceText: String = "",
    val priceBreakdown: EvraNexPriceBreakdown? = null,
    val selectedDuration: Duration? = null,
    val selectedDurationText: String = "",
    val plateNumber: String = "",
    @JvmField val selectedCard: PaymentCard? = null,
    val paymentCards: List<PaymentCard> = emptyList(),
    val error: ErrorInfo? = null,
    val showAddCard: Boolean = false,
    val isCalculatingPrice: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val showDurationPicker: Boolean = false,
    val showCardSelector: Boolean = false,
    val isProcessing: Boolean = false,
    val message: String? = null,
    val showPriceBreakdown: Boolean = false,
    val showMinMaxDialog: Boolean = false,
    val showNoteRequired: Boolean = false,
    val showLoadingScreen: Boolean = true,
    val showNoteRequiredWarning: Boolean = false,
    val selectedParkingPlaceOption: String? = null,
    val capabilityStatus: SubscriptionLicenseState? = null,
    val isParkingZone: Boolean = false,
) : Listener {

    /**
     * The form the Java callers use: the location, zone, plate, card and capability status, and a
     * mask whose set bits (by the primary constructor's positions) leave a field at its default.
     * A cleared bit of a flag sets it to false, as the callers pass no value for it.
     */
    constructor(
        locationName: String?,
        locationAddress: String?,
        zoneCode: String?,
        plateNumber: String?,
        selectedCard: PaymentCard?,
        capabilityStatus: SubscriptionLicenseState?,
        mask: Int,
    ) : this(
        locationName = if (mask.isDefault(0)) "" else locationName.orEmpty(),
        locationAddress = if (mask.isDefault(1)) "" else locationAddress.orEmpty(),
        zoneCode = if (mask.isDefault(2)) "" else zoneCode.orEmpty(),
        plateNumber = if (mask.isDefault(9)) "" else plateNumber.orEmpty(),
        selectedCard = if (mask.isDefault(10)) null else selectedCard,
        showAddCard = false,
        isCalculatingPrice = false,
        isRefreshing = false,
        isLoading = false,
        showDurationPicker = false,
        showCardSelector = false,
        isProcessing = false,
        showPriceBreakdown = false,
        showMinMaxDialog = false,
        showNoteRequired = false,
        showLoadingScreen = mask.isDefault(24),
        showNoteRequiredWarning = false,
        capabilityStatus = if (mask.isDefault(27)) null else capabilityStatus,
        isParkingZone = false,
    )

    companion object {
        private fun Int.isDefault(bit: Int): Boolean = this and (1 shl bit) != 0

        /**
         * The copy the Java callers make by position: every field of the primary constructor but
         * [capabilityStatus] (which is kept), then a mask whose set bits keep the state's own value.
         */
        @JvmStatic
        fun copy(
            state: ParkingState,
            locationName: String?,
            locationAddress: String?,
            zoneCode: String?,
            providerName: String?,
            priceText: String?,
            totalPriceText: String?,
            priceBreakdown: EvraNexPriceBreakdown?,
            selectedDuration: Any?, // a kotlin.time.Duration or null: an inline-class parameter would mangle the name Java calls
            selectedDurationText: String?,
            plateNumber: String?,
            selectedCard: PaymentCard?,
            paymentCards: List<PaymentCard>?,
            error: ErrorInfo?,
            showAddCard: Boolean,
            isCalculatingPrice: Boolean,
            isRefreshing: Boolean,
            isLoading: Boolean,
            showDurationPicker: Boolean,
            showCardSelector: Boolean,
            isProcessing: Boolean,
            message: String?,
            showPriceBreakdown: Boolean,
            showMinMaxDialog: Boolean,
            showNoteRequired: Boolean,
            showLoadingScreen: Boolean,
            showNoteRequiredWarning: Boolean,
            selectedParkingPlaceOption: String?,
            isParkingZone: Boolean,
            mask: Int,
        ): ParkingState = state.copy(
            locationName = if (mask.isDefault(0)) state.locationName else locationName.orEmpty(),
            locationAddress = if (mask.isDefault(1)) state.locationAddress else locationAddress.orEmpty(),
            zoneCode = if (mask.isDefault(2)) state.zoneCode else zoneCode.orEmpty(),
            providerName = if (mask.isDefault(3)) state.providerName else providerName.orEmpty(),
            priceText = if (mask.isDefault(4)) state.priceText else priceText.orEmpty(),
            totalPriceText = if (mask.isDefault(5)) state.totalPriceText else totalPriceText.orEmpty(),
            priceBreakdown = if (mask.isDefault(6)) state.priceBreakdown else priceBreakdown,
            selectedDuration = if (mask.isDefault(7)) state.selectedDuration else selectedDuration as Duration?,
            selectedDurationText = if (mask.isDefault(8)) state.selectedDurationText else selectedDurationText.orEmpty(),
            plateNumber = if (mask.isDefault(9)) state.plateNumber else plateNumber.orEmpty(),
            selectedCard = if (mask.isDefault(10)) state.selectedCard else selectedCard,
            paymentCards = if (mask.isDefault(11)) state.paymentCards else paymentCards.orEmpty(),
            error = if (mask.isDefault(12)) state.error else error,
            showAddCard = if (mask.isDefault(13)) state.showAddCard else showAddCard,
            isCalculatingPrice = if (mask.isDefault(14)) state.isCalculatingPrice else isCalculatingPrice,
            isRefreshing = if (mask.isDefault(15)) state.isRefreshing else isRefreshing,
            isLoading = if (mask.isDefault(16)) state.isLoading else isLoading,
            showDurationPicker = if (mask.isDefault(17)) state.showDurationPicker else showDurationPicker,
            showCardSelector = if (mask.isDefault(18)) state.showCardSelector else showCardSelector,
            isProcessing = if (mask.isDefault(19)) state.isProcessing else isProcessing,
            message = if (mask.isDefault(20)) state.message else message,
            showPriceBreakdown = if (mask.isDefault(21)) state.showPriceBreakdown else showPriceBreakdown,
            showMinMaxDialog = if (mask.isDefault(22)) state.showMinMaxDialog else showMinMaxDialog,
            showNoteRequired = if (mask.isDefault(23)) state.showNoteRequired else showNoteRequired,
            showLoadingScreen = if (mask.isDefault(24)) state.showLoadingScreen else showLoadingScreen,
            showNoteRequiredWarning = if (mask.isDefault(25)) state.showNoteRequiredWarning else showNoteRequiredWarning,
            selectedParkingPlaceOption = if (mask.isDefault(26)) state.selectedParkingPlaceOption else selectedParkingPlaceOption,
            isParkingZone = if (mask.isDefault(28)) state.isParkingZone else isParkingZone,
        )
    }
}
