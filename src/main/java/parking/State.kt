/*
 * Holds the screen state for starting a parking session: place details, price and breakdown,
 * chosen stay, payment cards, dialog and loading flags, and any error. The defaults describe an
 * empty screen that is still initializing. Changes are made through the data-class copy, which
 * runs the constructor again and so recomputes the derived card flag.
 */
package parking

import app.fuel.PaymentCard
import app.license.SubscriptionLicenseState
import app.state5.ErrorInfo
import app.state5.Listener
import kotlin.time.Duration
import evraNex.EvraNexPriceBreakdown
import app.timing.MaxStay

data class State(
    val name: String = "",
    val address: String = "",
    val id: String = "",
    val price: String = "",
    val priceBreakdown: EvraNexPriceBreakdown? = null,
    val selectedTime: MaxStay? = null,
    val formattedDuration: String = "",
    val endTime: String = "",
    val provider: String = "",
    val licensePlate: String = "",
    val selectedCard: PaymentCard? = null,
    val cards: List<PaymentCard> = emptyList(),
    val termsUrl: String = "",
    val showDurationPicker: Boolean = false,
    val showCardsSelector: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPriceLoading: Boolean = false,
    val isStartAllowed: Boolean = false,
    val startInProgress: Boolean = false,
    val selectedParkingPlaceOption: String? = null,
    val isParkingZone: Boolean = false,
    val noteRequired: Boolean = false,
    val showNoteRequiredWarning: Boolean = false,
    val initializing: Boolean = true,
    val showPriceBreakdown: Boolean = false,
    val error: ErrorInfo? = null,
    val subscriptionLicenseState: SubscriptionLicenseState = SubscriptionLicenseState.Active,
    val showAdjustedTimeDialog: Boolean = false,
) : Listener {
    /**
     * This is true only when a selected card exists and is expired and every listed card is
     * expired; an empty list passes the all check. It sits outside the constructor, so equals,
     * hashCode and copy ignore it.
     */
    val allCardsValid: Boolean = selectedCard?.isExpired == true &&
        cards.all { it.isExpired }
}
