/*
 * Holds one invoice line as four required display strings, encoded and decoded by
 * InvoiceItemSerializer.
 */
package kitten.invoices

import kotlinx.serialization.Serializable

@Serializable(with = InvoiceItemSerializer::class)
data class InvoiceItem(
    val id: String,
    val title: String,
    val formattedPrice: String,
    val subtitle: String
) {

}
