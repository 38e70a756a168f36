/*
 * Declares Retrofit suspend endpoints that search service partners and fetch one partner's encoded
 * URL, returning the raw Response so callers can inspect the status and body.
 */
package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicePartnerApi {
  /**
   * Retrofit leaves a null limit or maxDistance out of the query string.
   */
  @GET("api/v1/service-partners")
  suspend fun getServicePartner(
    @Query("searchType") searchType: String,
    @Query("searchQuery") searchQuery: String,
    @Query("countryCode") countryCode: String,
    @Query("limit") limit: Int? = null,
    @Query("maxDistance") maxDistance: Float? = null,
  ): Response<ServicePartnersDto>

  /**
   * servicePartnerId fills the path segment, and mileage, licencePlate and vin are sent only when
   * non-null.
   */
  @GET("api/v1/service-partners/{servicePartnerId}/encoded-url")
  suspend fun getEncodedUrl(
    @Path("servicePartnerId") servicePartnerId: String,
    @Query("feature") feature: String,
    @Query("countryCode") countryCode: String,
    @Query("includePersonalInfo") includePersonalInfo: Boolean,
    @Query("mileage") mileage: String? = null,
    @Query("licencePlate") licencePlate: String? = null,
    @Query("vin") vin: String? = null,
  ): Response<cz.prinenix.api.bff.v1.ServicePartnerEncodedUrlDto>
}
