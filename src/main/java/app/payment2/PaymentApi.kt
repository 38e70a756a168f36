/*
 * Declares one Retrofit GET for the payment with a fixed version header, returning success and
 * error bodies as one typed result.
 */
package app.payment2

import app.consent3.ConsentError as ErrorBody
import app.network.result.Result as NetworkResult
import app.payment.model.PaymentGetResponse as PaymentResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface PaymentApi {
    @Headers("X-Api-Version: 2")
    @GET("payment")
    suspend fun getPayment(): NetworkResult<PaymentResponse, ErrorBody>
}
