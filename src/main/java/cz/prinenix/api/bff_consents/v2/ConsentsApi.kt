package cz.prinenix.api.bff_consents.v2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * Consent management for various types of different processors / controllers.
 */
interface ConsentsApi {

    /**
     * Get eprivacy consent.
     *
     * @param vin 
     * @return [retrofit2.Response]<[LinkConsentDto]>
     */
    @GET("api/v2/consents/eprivacy/{vin}")
    suspend fun getEprivacyConsent(@Path("vin") vin: kotlin.String): Response<LinkConsentDto>

    /**
     * Get location access consent.
     *
     * @return [retrofit2.Response]<[LocationAccessConsentDto]>
     */
    @GET("api/v2/consents/location-access")
    suspend fun getLocationAccessConsent(): Response<LocationAccessConsentDto>

    /**
     * Get mandatory consent.
     *
     * @return [retrofit2.Response]<[MandatoryConsentDto]>
     */
    @GET("api/v2/consents/mandatory")
    suspend fun getMandatoryConsent(): Response<MandatoryConsentDto>

    /**
     * Get marketing consent.
     *
     * @return [retrofit2.Response]<[MarketingConsentDto]>
     */
    @GET("api/v2/consents/marketing")
    suspend fun getMarketingConsent(): Response<MarketingConsentDto>

    /**
     * Get terms of use consent.
     *
     * @return [retrofit2.Response]<[TermsOfUseConsentDto]>
     */
    @GET("api/v2/consents/terms-of-use")
    suspend fun getTermsOfUseConsent(): Response<TermsOfUseConsentDto>

    /**
     * Get third party offers consent.
     *
     * @return [retrofit2.Response]<[ThirdPartyOffersConsentDto]>
     */
    @GET("api/v2/consents/third-party-offers")
    suspend fun getThirdPartyOffersConsent(): Response<ThirdPartyOffersConsentDto>

    /**
     * Set eprivacy consent decision.
     *
     * @param vin 
     * @param consentDecisionDto  (optional)
     * @return [retrofit2.Response]<[Unit]>
     */
    @PATCH("api/v2/consents/eprivacy/{vin}")
    suspend fun setEprivacyConsentDecision(@Path("vin") vin: kotlin.String, @Body consentDecisionDto: ConsentDecisionDto? = null): Response<Unit>

    /**
     * Set location access consent decision.
     *
     * @param consentDecisionDto  (optional)
     * @return [retrofit2.Response]<[Unit]>
     */
    @PATCH("api/v2/consents/location-access")
    suspend fun setLocationAccessConsentDecision(@Body consentDecisionDto: ConsentDecisionDto? = null): Response<Unit>

    /**
     * Set mandatory consent decision.
     *
     * @param consentDecisionDto  (optional)
     * @return [retrofit2.Response]<[Unit]>
     */
    @PATCH("api/v2/consents/mandatory")
    suspend fun setMandatoryConsentDecision(@Body consentDecisionDto: ConsentDecisionDto? = null): Response<Unit>

    /**
     * Set marketing consent decision.
     *
     * @param consentDecisionDto  (optional)
     * @return [retrofit2.Response]<[Unit]>
     */
    @PATCH("api/v2/consents/marketing")
    suspend fun setMarketingConsentDecision(@Body consentDecisionDto: ConsentDecisionDto? = null): Response<Unit>

    /**
     * Set third party offers consent decision.
     *
     * @param consentDecisionDto  (optional)
     * @return [retrofit2.Response]<[Unit]>
     */
    @PATCH("api/v2/consents/third-party-offers")
    suspend fun setThirdPartyOffersConsentDecision(@Body consentDecisionDto: ConsentDecisionDto? = null): Response<Unit>
}
