/*
 * Declares Retrofit suspend endpoints for shop subscriptions, loyalty products, ordering and
 * images, and a link lookup. Each returns Response, so error statuses arrive as a Response to
 * check rather than as an exception. Paths have no leading slash and resolve against the base URL.
 */
package cz.prinenix.api.bff.v1

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopApi {

    @GET("api/v1/shop/subscriptions")
    suspend fun getShopSubscriptions(@Query("vin") vin: String): Response<ShopSubscriptionsDto>

    @GET("api/v1/shop/loyalty-products")
    suspend fun getLoyaltyProducts(): Response<LoyaltyProductsDto>

    /**
     * productCode fills the path segment, and the request DTO is serialized as the POST body.
     */
    @POST("api/v1/shop/loyalty-products/{productCode}")
    suspend fun createLoyaltyProductsOrder(
        @Path("productCode") productCode: String,
        @Body loyaltyProductsOrderRequestDto: LoyaltyProductsOrderRequestDto
    ): Response<LoyaltyProductsOrderDto>

    /**
     * The image is read as a ResponseBody rather than a Moshi-parsed DTO.
     */
    @GET("api/v1/shop/loyalty-products/{productCode}/image")
    suspend fun getLoyaltyProductImage(@Path("productCode") productCode: String): Response<ResponseBody>

    @GET("api/v1/shop/cubic-link")
    suspend fun getSkodaCubicTelecomLink(
        @Query("includeUserData") includeUserData: Boolean,
        @Query("vin") vin: String
    ): Response<UrlDto>
}
