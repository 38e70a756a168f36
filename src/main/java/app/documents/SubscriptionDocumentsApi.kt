package app.documents

import app.consent3.BffError
import app.network.result.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import java.io.File

/**
 * The subscription backend's documents: a tariff's PDF (its terms and price list, the link the tariff screens label
 * with localizedPdfLinkLabel) by its id, written to a file by the flow's Retrofit (FileConverterFactory). The path is
 * an assumption: no file of the project names it; it follows the other flow APIs' forms ("plug-and-charge/overview").
 */
interface SubscriptionDocumentsApi {
    @Headers("X-Api-Version: 1")
    @GET("subscriptions/documents/{id}")
    suspend fun getDocument(@Path("id") id: String): Result<File, BffError>
}
