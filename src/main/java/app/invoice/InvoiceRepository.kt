package app.invoice

import app.invoicedata.Commission
import app.ui.unwrapResult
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
        api.getInvoices().unwrapResult()

    /**
     * Gets an invoice.
     *
     * @param id the id of the invoice
     * @return a [File]
     */
    suspend fun getInvoice(id: String) =
        api.getInvoice(id).unwrapResult()


}
