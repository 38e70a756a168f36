/*
 * One entry in the product list state: a display title and code.
 */
package app.loyalty.ui

internal data class Product(
    val title: String,
    val code: String
)
