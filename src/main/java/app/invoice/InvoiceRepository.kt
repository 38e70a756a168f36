package app.invoice

import app.invoicedata.Commission
import app.ui10.unwrapResult
import java.io.File

/**
 *  Invoice repository
 *
 *  Abstraction layer for accessing invoice data from backend.
 */
class InvoiceRepository(private val api: InvoiceApi) {

    /**
     * Gets a list of invoices.
     *
     * @return A [Commission] containing the invoices.
     */
    suspend fun getInvoices() =
        unwrapResult(api.getInvoices())

    /**
     * Gets an invoice.
     *
     * @param id the id of the invoice
     * @return a [File]
     */
    suspend fun getInvoice(id: String) =
        unwrapResult(api.getInvoice(id))


}
