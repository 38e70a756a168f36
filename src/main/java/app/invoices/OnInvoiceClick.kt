/*
 * Action carrying the id of the clicked invoice.
 */
package app.invoices

data class OnInvoiceClick(
    val id: String
) : Action()
