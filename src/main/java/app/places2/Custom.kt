/*
 * A priced item tagged with a free-form type string, supplying Priced through its price.
 */
package app.places2

data class Custom(
    override val price: Double,
    val type: String,
) : Priced
