/*
 * Retrofit endpoints to list coupons, redeem a code and fetch the terms as a File, each sending
 * X-Api-Version 1 and returning a Result that carries BffError on failure.
 */
package coupon

import app.consent3.BffError
import app.network.result.Result
import app.charging2.CouponRedeemRequest
import app.charging2.CouponsResponse
import java.io.File
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ServiceApiFactoryTarget {
    @Headers("X-Api-Version: 1")
    @POST("coupons/redeem")
    suspend fun redeemCoupon(@Body redeem: CouponRedeemRequest): Result<CouponsResponse, BffError>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under the base
     * URL's path as the relative coupon paths are.
     */
    @Headers("X-Api-Version: 1")
    @GET("/resources/coupons-terms-pdf")
    suspend fun getTermsPdf(): Result<File, BffError>

    @Headers("X-Api-Version: 1")
    @GET("coupons")
    suspend fun getCoupons(): Result<CouponsResponse, BffError>
}
