/*
 * Holds the payment methods screen state as an immutable Listener that is updated by copying.
 * activePaymentCards is computed once at construction from paymentCards, dropping expired cards,
 * and takes no part in equals or copy. A static copy lets Java callers replace only chosen fields,
 * selected by a bitmask.
 */
package app.dispatch5

import app.fuel.PaymentCard
import app.state5.ErrorInfo
import app.state5.Listener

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

    val activePaymentCards =
        paymentCards.filterNot { it.isExpired }

    /**
     * Each mask bit matches one property in declaration order, from 1 for address up to 512 for
     * showCardMenu. For mask 9 (1 + 8), address and isLoading keep the state's values and the
     * other eight properties come from the arguments. If a bit is clear and the matching address,
     * licensePlate or paymentCards argument is null, the cast throws.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: PaymentMethodsState, address: String?, deleteWarningVisible: Boolean, error: ErrorInfo?, isLoading: Boolean, licensePlate: String?, paymentCards: List<PaymentCard>?, paymentCardIdToRemove: String?, removeCardConfirmation: Boolean, selectedCard: PaymentCard?, showCardMenu: String?, mask: Int): PaymentMethodsState = state.copy(
            address = if ((mask and 1) != 0) state.address else address as String,
            deleteWarningVisible = if ((mask and 2) != 0) state.deleteWarningVisible else deleteWarningVisible,
            error = if ((mask and 4) != 0) state.error else error,
            isLoading = if ((mask and 8) != 0) state.isLoading else isLoading,
            licensePlate = if ((mask and 16) != 0) state.licensePlate else licensePlate as String,
            paymentCards = if ((mask and 32) != 0) state.paymentCards else paymentCards as List<PaymentCard>,
            paymentCardIdToRemove = if ((mask and 64) != 0) state.paymentCardIdToRemove else paymentCardIdToRemove,
            removeCardConfirmation = if ((mask and 128) != 0) state.removeCardConfirmation else removeCardConfirmation,
            selectedCard = if ((mask and 256) != 0) state.selectedCard else selectedCard,
            showCardMenu = if ((mask and 512) != 0) state.showCardMenu else showCardMenu,
        )
    }

    // Debug output uses the short name "State".
    override fun toString(): String =
        "State(address=$address, deleteWarningVisible=$deleteWarningVisible, error=$error, " +
            "isLoading=$isLoading, licensePlate=$licensePlate, paymentCards=$paymentCards, " +
            "paymentCardIdToRemove=$paymentCardIdToRemove, removeCardConfirmation=$removeCardConfirmation, " +
            "selectedCard=$selectedCard, showCardMenu=$showCardMenu)"
}
