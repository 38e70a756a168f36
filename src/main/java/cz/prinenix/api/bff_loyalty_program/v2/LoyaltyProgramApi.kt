/*
 * Declares Retrofit suspend endpoints for a loyalty program, all under api/v2/loyalty-program.
 * Nearly every call is keyed by a member id path segment. The exceptions are
 * enrollUserIntoLoyaltyProgram, which posts to the members collection without an id, and
 * getLoyaltySalesforceContact, which uses a separate contacts path. Each call returns a Retrofit
 * Response, so non-2xx statuses arrive as unsuccessful responses rather than exceptions, though
 * network failures still throw. Callers must check isSuccessful and the body themselves.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyProgramApi {
    @POST("api/v2/loyalty-program/members/{id}/rewards")
    suspend fun claimReward(
        @Path("id") id: String,
        @Body claimRewardRequestDto: ClaimRewardRequestDto,
    ): Response<Unit>
    /**
     * Empty-body POST returning Response of Unit, so only the status code signals the outcome.
     */
    @POST("api/v2/loyalty-program/members/{id}/daily-check-in")
    suspend fun completeDailyCheckIn(
        @Path("id") id: String,
    ): Response<Unit>
    /**
     * This PUT shares its URL with the DELETE in unsubscribeUserFromLoyaltyChallenge, so the HTTP
     * verb alone chooses enroll versus unsubscribe.
     */
    @PUT("api/v2/loyalty-program/members/{id}/challenges/{challengeId}/enrollment")
    suspend fun enrollUserIntoLoyaltyChallenge(
        @Path("id") id: String,
        @Path("challengeId") challengeId: String,
        @Body challengeEnrollmentRequestDto: ChallengeEnrollmentRequestDto,
    ): Response<Unit>
    @POST("api/v2/loyalty-program/members")
    suspend fun enrollUserIntoLoyaltyProgram(
        @Body memberEnrollmentRequestDto: MemberEnrollmentRequestDto? = null,
    ): Response<MemberEnrollmentResponseDto>
    @GET("api/v2/loyalty-program/members/{id}/badges/{badgeId}")
    suspend fun getBadgeDetail(
        @Path("id") id: String,
        @Path("badgeId") badgeId: String,
    ): Response<BadgeDetailDto>
    @GET("api/v2/loyalty-program/members/{id}/badges")
    suspend fun getLoyaltyMemberBadges(
        @Path("id") id: String,
    ): Response<BadgesResponseDto>
    /**
     * Retrofit drops a query parameter whose value is null, so calling without vin sends only the
     * member id path.
     */
    @GET("api/v2/loyalty-program/members/{id}/challenges")
    suspend fun getLoyaltyMemberChallenges(
        @Path("id") id: String,
        @Query("vin") vin: String? = null,
    ): Response<ChallengesDto>
    @GET("api/v2/loyalty-program/members/{id}")
    suspend fun getLoyaltyMemberProfile(
        @Path("id") id: String,
    ): Response<MemberProfileDto>
    @GET("api/v2/loyalty-program/members/{id}/rewards")
    suspend fun getLoyaltyMemberRewards(
        @Path("id") id: String,
    ): Response<RewardsDto>
    @GET("api/v2/loyalty-program/members/{id}/transactions")
    suspend fun getLoyaltyMemberTransactions(
        @Path("id") id: String,
    ): Response<TransactionsDto>
    @GET("api/v2/loyalty-program/salesforce-contacts/{id}")
    suspend fun getLoyaltySalesforceContact(
        @Path("id") id: String,
    ): Response<SalesforceContactDto>
    /**
     * Targets the same URL that getLoyaltyMemberProfile reads and updateLoyaltyMemberProfile
     * patches, differing only by verb.
     */
    @DELETE("api/v2/loyalty-program/members/{id}")
    suspend fun removeLoyaltyMemberProfile(
        @Path("id") id: String,
    ): Response<Unit>
    @DELETE("api/v2/loyalty-program/members/{id}/challenges/{challengeId}/enrollment")
    suspend fun unsubscribeUserFromLoyaltyChallenge(
        @Path("id") id: String,
        @Path("challengeId") challengeId: String,
    ): Response<Unit>
    @PATCH("api/v2/loyalty-program/members/{id}")
    suspend fun updateLoyaltyMemberProfile(
        @Path("id") id: String,
        @Body memberProfilePatchDto: MemberProfilePatchDto,
    ): Response<Unit>
}
