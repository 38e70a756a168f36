package app.invoices

/** One row of the invoices list: a year heading or an invoice. */
sealed class InvoiceListItem
