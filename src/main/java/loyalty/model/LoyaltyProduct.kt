/*
 * Immutable description of one loyalty product: display texts, benefits, legal texts and image
 * URL.
 */
package loyalty.model

data class LoyaltyProduct(
    val code: String,
    val name: String,
    val description: String,
    val benefits: List<String>,
    val defaultOrderActionText: String,
    val legalConsent: String,
    val legalInformation: String,
    val productImageUrl: String
)
