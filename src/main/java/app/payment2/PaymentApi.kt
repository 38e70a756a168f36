package app.payment2

import apierrors.ErrorBody
import network.NetworkResult
import paymentdata.PaymentResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface PaymentApi {
    /**
     * This header picks version 2 of the payment endpoint. Removing it changes which version of
     * the response the server is asked for.
     */
    @Headers("X-Api-Version: 2")
    @GET("payment")
    suspend fun getPayment(): NetworkResult<PaymentResponse, ErrorBody>
}
