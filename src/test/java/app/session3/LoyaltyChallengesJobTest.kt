/*
 * Tests the loyalty programme's challenges, daily check-in and rewards. Each test first enrols the
 * signed-in account through a SessionConfig whose Loader hands out a LoyaltyProgramApi. The call
 * objects are invoked directly and give Retrofit responses. The tests check results both through
 * later GET calls and through BackendStandIn.state, so a join, a check-in or a claim must show up
 * in what is read back afterwards.
 */
package app.session3

import app.booking.model.ServiceContact
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_loyalty_program.v2.ChallengesDto
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import cz.prinenix.api.bff_loyalty_program.v2.MemberEnrollmentRequestDto
import cz.prinenix.api.bff_loyalty_program.v2.infrastructure.Serializer
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import rewards.ClaimRewardRequest
import rewards.Customer

/**
 * The loyalty programme's challenges and rewards: a member joins a challenge with the car and leaves it again,
 * collects the daily check-in once a day, and claims a reward at a dealer for the points it costs.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyChallengesJobTest {

    /**
     * Set in joinProgramme before each test, so every test sees a fresh session.
     */
    private lateinit var session: SessionConfig
    /**
     * These getters read the backend state again on each access, so they follow any change a call
     * makes.
     */
    private val account get() = BackendStandIn.state.accounts.first()
    /**
     * The !! throws if the account has no garage entry; the first car's VIN is the one used to
     * join challenges.
     */
    private val vin get() = BackendStandIn.state.garage[account.id]!!.first().vin

    /**
     * Every test starts as an enrolled member, and enrolment must succeed or the test stops here.
     */
    @Before
    fun joinProgramme() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        session = SessionConfig(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(LoyaltyProgramApi::class.java) as T
        })
        // Calls the API straight through the session's loader, bypassing the call classes.
        assertTrue(session.credentials.loadNext<LoyaltyProgramApi>().enrollUserIntoLoyaltyProgram(MemberEnrollmentRequestDto()).isSuccessful)
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * The !! fails the test on an error response, which has no body.
     */
    private suspend fun challenges(): ChallengesDto = GetMemberChallengesCall(session, account.id, vin)().body()!!

    @Test
    fun `a challenge is joined with the car and left again`() = runBlocking {
        // A challenge not yet joined shows as ACTIVE.
        assertEquals("ACTIVE", challenges().challenges.single { it.id == "ch-drive" }.status)

        assertTrue(EnrollChallengeCall(session, account.id, "ch-drive", vin)().isSuccessful)
        val joined = challenges().challenges.single { it.id == "ch-drive" }
        // Joining moves the challenge to IN_PROGRESS and ties it to the car's VIN.
        assertEquals("IN_PROGRESS" to vin, joined.status to joined.vin)

        assertTrue(UnsubscribeChallengeCall(session, account.id, "ch-drive")().isSuccessful)
        val left = challenges().challenges.single { it.id == "ch-drive" }
        // Leaving puts the challenge back to ACTIVE and clears the VIN.
        assertEquals("ACTIVE", left.status)
        assertNull(left.vin)
    }

    @Test
    fun `the daily check-in is collected once a day`() = runBlocking {
        val before = challenges()
        assertFalse(before.dailyCheckInCollected)

        assertTrue(CompleteDailyCheckInCall(session, account.id)().isSuccessful)
        val after = challenges()
        assertTrue(after.dailyCheckInCollected)
        // Example: a balance of 100 becomes 110 after the check-in.
        assertEquals(before.accountPointBalance + 10, after.accountPointBalance)

        // A second check-in on the same day gets 409, and the balance does not change.
        assertEquals(409, CompleteDailyCheckInCall(session, account.id)().code())
        assertEquals(after.accountPointBalance, challenges().accountPointBalance)
    }

    @Test
    fun `a reward is claimed at a dealer for its points, by email when no phone is given`() = runBlocking {
        val rewards = GetMemberRewardsCall(session, account.id)().body()!!
        val wash = rewards.availableRewards.single { it.id == "rw-wash" }
        // The claim below is only meaningful if the balance covers the wash.
        assertTrue(rewards.accountPointBalance >= wash.pointsRequired)
        // The customer asks for a phone contact but gives an empty phone.
        val customer = Customer("Jana", "Nova", "jana@example.com", "", ServiceContact.Phone)
        val pickup = LocalDate.now().plusDays(3)

        // The last argument is null, and the result is cast to a Retrofit response to read its
        // status.
        val claimed = SubmitRewardLambda(session, account.id,
            ClaimRewardRequest("rw-wash", "dl-1", pickup, customer, "Morning please"), null).invoke() as Response<*>
        assertTrue(claimed.isSuccessful)

        val after = GetMemberRewardsCall(session, account.id)().body()!!
        // The claim takes exactly the reward's pointsRequired off the balance.
        assertEquals(rewards.accountPointBalance - wash.pointsRequired, after.accountPointBalance)
        val active = after.activeRewards.single()
        assertEquals(wash.name to "dl-1", active.name to active.dealer!!.id)
        // Only the date of the pickup time is compared.
        assertEquals(pickup, active.pickupDatetime.toLocalDate())
        // The claim asked for a phone call without a phone number, so it went out with the email address
        val sent = account.member!!.claimedRewards.single()
        assertEquals("EMAIL" to "jana@example.com", sent.channelType to sent.channelValue)
        assertEquals("Morning please", sent.notes)

        // A reward the remaining points don't cover is refused and costs nothing
        val cable = SubmitRewardLambda(session, account.id,
            ClaimRewardRequest("rw-cable", "dl-1", pickup, customer.copy(phone = "+420 777 000 111"), null), null).invoke() as Response<*>
        // The cable costs more than the points left after the wash, so the claim is refused with
        // 409 and the balance stays as it was.
        assertEquals(409, cable.code())
        assertEquals(after.accountPointBalance, GetMemberRewardsCall(session, account.id)().body()!!.accountPointBalance)
    }
}
