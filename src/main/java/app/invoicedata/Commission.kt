package app.invoicedata

import kotlinx.serialization.Serializable

/**
 * The user's invoices as the backend lists them, grouped by year in the order given.
 */
@Serializable
data class Commission(
    val groups: List<InvoiceGroup>,
)

/**
 * The invoices of one year.
 */
@Serializable
data class InvoiceGroup(
    val year: String,
    val invoices: List<InvoiceEntry>,
)

/**
 * One invoice: its title ([key]), amount text ([value]), id for the download and subtitle.
 */
@Serializable
data class InvoiceEntry(
    val key: String,
    val value: String,
    val id: String,
    val subtitle: String,
)
