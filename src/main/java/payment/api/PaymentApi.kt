/*
 * Retrofit declaration of three payment endpoints: listing available providers, and the init and
 * complete calls of add-or-replace. Each sends X-Api-Version 2 and yields the app's two-sided
 * Result, which carries ConsentError on failure.
 */
package payment.api

import app.consent3.ConsentError
import app.network.result.Result
import payment.models.PaymentAddOrReplaceCompleteRequest
import payment.models.PaymentAddOrReplaceCompleteResponse
import payment.models.PaymentAddOrReplaceInitRequest
import payment.models.PaymentAddOrReplaceInitResponse
import payment.models.PaymentAvailableProvidersGetResponse as PaymentAvailableProvidersResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentApi {
    /**
     * Each function is suspend, so Retrofit runs the request without a callback, and the header
     * comes from the annotation rather than the caller.
     */
    @Headers("X-Api-Version: 2")
    @GET("payment/available-payment-providers")
    suspend fun getAvailableProviders(): Result<PaymentAvailableProvidersResponse, ConsentError>

    @Headers("X-Api-Version: 2")
    @POST("payment/edit/add-or-replace/init")
    suspend fun initAddOrReplace(
        @Body paymentAddOrReplaceInitRequest: PaymentAddOrReplaceInitRequest
    ): Result<PaymentAddOrReplaceInitResponse, ConsentError>

    @Headers("X-Api-Version: 2")
    @POST("payment/edit/add-or-replace/complete")
    suspend fun completeAddOrReplace(
        @Body paymentAddOrReplaceCompleteRequest: PaymentAddOrReplaceCompleteRequest
    ): Result<PaymentAddOrReplaceCompleteResponse, ConsentError>
}
