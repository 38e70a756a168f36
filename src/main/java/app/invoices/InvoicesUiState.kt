/*
 * Screen state holding the flat list of year headers and invoices.
 */
package app.invoices

data class InvoicesUiState(
    val items: List<InvoiceListItem>
)
