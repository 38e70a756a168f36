package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit suspend call returning Response, so HTTP errors arrive as a non-successful Response
 * rather than an exception.
 */
interface DiscoverNewsApi {
    /**
     * Discover News
     *
     * @param pageNumber (optional, default to 0)
     * @param pageSize  (optional, default to 50)
     * @return [DiscoverNewsFeedDto]
     */
    @GET("api/v1/discover-news")
    suspend fun getDiscoverNews(@Query("pageNumber") pageNumber: kotlin.Int? = 0, @Query("pageSize") pageSize: kotlin.Int? = 50): Response<DiscoverNewsFeedDto>

}
