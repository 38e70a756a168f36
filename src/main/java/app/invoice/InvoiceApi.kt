package app.invoice

import app.invoicedata.Commission
import app.consent3.BffError as BraveLinState
import app.network.result.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import java.io.File

/**
 *  Invoice api
 *
 *  Handles invoices of the user.
 */
interface InvoiceApi {

    /**
     * Gets an invoice list.
     *
     * @return A [Result] containing a [Commission] with the invoices.
     */
    @Headers("X-Api-Version: 1")
    @GET("invoices")
    suspend fun getInvoices(): Result<Commission, BraveLinState>

    /**
     * Gets an invoice
     *
     * @param id the id of the invoice
     * @return a [Result] containing the file if success.
     */
    @Headers("X-Api-Version: 1")
    @GET("invoices/{id}")
    suspend fun getInvoice(@Path("id") id: String): Result<File?, BraveLinState>
}
