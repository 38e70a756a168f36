package evraNex

import app.fuel.PaymentCard
import app.ui10.SubscriptionUiAccess

/**
 * Contains the user's payment cards, the selected card and the
 * license plate.
 */
data class CardsAndLicensePlate(
    val selectedCard: PaymentCard?,
    @JvmField val cards: List<PaymentCard>,
    val licensePlate: String
) {
    /**
     * Overrides the generated toString so the license plate appears in its formatted form rather
     * than raw; the selected card and card list still print through their own toString.
     */
    override fun toString(): String =
        "CardsAndLicensePlate(selectedCard=$selectedCard, cards=$cards, " +
            "licensePlate=${SubscriptionUiAccess.formatLicensePlate(licensePlate)})"
}
