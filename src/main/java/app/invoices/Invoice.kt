/*
 * Invoice row in the list; isLast flags its year's final invoice.
 */
package app.invoices

data class Invoice(
    val key: String,
    val value: String,
    val id: String,
    val subtitle: String,
    val isLast: Boolean
) : InvoiceListItem()
