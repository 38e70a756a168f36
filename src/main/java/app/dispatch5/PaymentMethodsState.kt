package app.dispatch5

import app.fuel.PaymentCard
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Immutable screen state; changes are made by copying it and passing the copy to the view model.
 * Cards in paymentCards whose isExpired is true are still listed here.
 */
data class PaymentMethodsState(
    val address: String,
    val deleteWarningVisible: Boolean,
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val licensePlate: String,
    val paymentCards: List<PaymentCard>,
    val paymentCardIdToRemove: String?,
    val removeCardConfirmation: Boolean,
    val selectedCard: PaymentCard?,
    val showCardMenu: String?,
) : Listener {

    /**
     * Derived once when the instance is built, so a copy with new paymentCards recomputes it and
     * holds only cards that are not expired.
     */
    val activePaymentCards =
        paymentCards.filterNot { it.isExpired }

    // Debug output uses the short name "State".
    override fun toString(): String =
        "State(address=$address, deleteWarningVisible=$deleteWarningVisible, error=$error, " +
            "isLoading=$isLoading, licensePlate=$licensePlate, paymentCards=$paymentCards, " +
            "paymentCardIdToRemove=$paymentCardIdToRemove, removeCardConfirmation=$removeCardConfirmation, " +
            "selectedCard=$selectedCard, showCardMenu=$showCardMenu)"
}
