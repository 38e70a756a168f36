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
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: ParkingState, locationName: String?, locationAddress: String?, zoneCode: String?, providerName: String?, priceText: String?, totalPriceText: String?, priceBreakdown: EvraNexPriceBreakdown?, selectedDuration: Duration?, selectedDurationText: String?, plateNumber: String?, selectedCard: PaymentCard?, paymentCards: List<PaymentCard>?, error: ErrorInfo?, showAddCard: Boolean, isCalculatingPrice: Boolean, isRefreshing: Boolean, isLoading: Boolean, showDurationPicker: Boolean, showCardSelector: Boolean, isProcessing: Boolean, message: String?, showPriceBreakdown: Boolean, showMinMaxDialog: Boolean, showNoteRequired: Boolean, showLoadingScreen: Boolean, showNoteRequiredWarning: Boolean, selectedParkingPlaceOption: String?, capabilityStatus: SubscriptionLicenseState?, mask: Int): ParkingState = state.copy(
            locationName = if ((mask and 1) != 0) state.locationName else locationName as String,
            locationAddress = if ((mask and 2) != 0) state.locationAddress else locationAddress as String,
            zoneCode = if ((mask and 4) != 0) state.zoneCode else zoneCode as String,
            providerName = if ((mask and 8) != 0) state.providerName else providerName as String,
            priceText = if ((mask and 16) != 0) state.priceText else priceText as String,
            totalPriceText = if ((mask and 32) != 0) state.totalPriceText else totalPriceText as String,
            priceBreakdown = if ((mask and 64) != 0) state.priceBreakdown else priceBreakdown,
            selectedDuration = if ((mask and 128) != 0) state.selectedDuration else selectedDuration,
            selectedDurationText = if ((mask and 256) != 0) state.selectedDurationText else selectedDurationText as String,
            plateNumber = if ((mask and 512) != 0) state.plateNumber else plateNumber as String,
            selectedCard = if ((mask and 1024) != 0) state.selectedCard else selectedCard,
            paymentCards = if ((mask and 2048) != 0) state.paymentCards else paymentCards as List<PaymentCard>,
            error = if ((mask and 4096) != 0) state.error else error,
            showAddCard = if ((mask and 8192) != 0) state.showAddCard else showAddCard,
            isCalculatingPrice = if ((mask and 16384) != 0) state.isCalculatingPrice else isCalculatingPrice,
            isRefreshing = if ((mask and 32768) != 0) state.isRefreshing else isRefreshing,
            isLoading = if ((mask and 65536) != 0) state.isLoading else isLoading,
            showDurationPicker = if ((mask and 131072) != 0) state.showDurationPicker else showDurationPicker,
            showCardSelector = if ((mask and 262144) != 0) state.showCardSelector else showCardSelector,
            isProcessing = if ((mask and 524288) != 0) state.isProcessing else isProcessing,
            message = if ((mask and 1048576) != 0) state.message else message,
            showPriceBreakdown = if ((mask and 2097152) != 0) state.showPriceBreakdown else showPriceBreakdown,
            showMinMaxDialog = if ((mask and 4194304) != 0) state.showMinMaxDialog else showMinMaxDialog,
            showNoteRequired = if ((mask and 8388608) != 0) state.showNoteRequired else showNoteRequired,
            showLoadingScreen = if ((mask and 16777216) != 0) state.showLoadingScreen else showLoadingScreen,
            showNoteRequiredWarning = if ((mask and 33554432) != 0) state.showNoteRequiredWarning else showNoteRequiredWarning,
            selectedParkingPlaceOption = if ((mask and 67108864) != 0) state.selectedParkingPlaceOption else selectedParkingPlaceOption,
            capabilityStatus = if ((mask and 134217728) != 0) state.capabilityStatus else capabilityStatus,
        )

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
            selectedDuration: Duration?,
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
            selectedDuration = if (mask.isDefault(7)) state.selectedDuration else selectedDuration,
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
