/*
 * Order data holding a URL and a nullable transaction id.
 */
package loyalty.model

data class LoyaltyProductsOrder(
    val url: String,
    val transactionId: String?,
)
