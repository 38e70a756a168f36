/*
 * Pairs a rate label with its price, which may be absent.
 */
package app.poi

data class Rate(
    val label: String,
    val price: String?,
)
