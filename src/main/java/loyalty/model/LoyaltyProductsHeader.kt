/*
 * Header text for the product list; only the title is nullable.
 */
package loyalty.model

data class LoyaltyProductsHeader(
    val description: String,
    val title: String?,
)
