/*
 * Groups a header, one shared legal consent and the product list.
 */
package loyalty.model

data class LoyaltyProducts(
    val productsHeader: LoyaltyProductsHeader,
    val legalConsent: LoyaltyProductsLegalConsent,
    val products: List<LoyaltyProduct>,
)
