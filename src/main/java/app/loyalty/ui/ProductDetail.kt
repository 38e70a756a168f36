/*
 * Display fields for one product, copied from the selected product result.
 */
package app.loyalty.ui

data class ProductDetail(
    val title: String,
    val productCode: String,
    val description: String,
    val benefits: List<String>,
    val orderActionText: String,
    val imageUrl: String
)
