/*
 * Legal consent texts for the product list; every field is nullable.
 */
package loyalty.model

data class LoyaltyProductsLegalConsent(
    val title: String?,
    val acceptText: String?,
    val declineText: String?,
    val body: String?,
)
