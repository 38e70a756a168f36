/*
 * Year header item placed before its invoices in the list.
 */
package app.invoices

data class Year(val value: String) : InvoiceListItem()
