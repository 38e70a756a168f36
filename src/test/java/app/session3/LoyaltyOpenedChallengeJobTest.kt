package app.session3

import app.cache2.ValidityTracker
import app.data.remote.ApiRequester
import app.flow3.Loading
import app.flow3.SuccessResult
import app.loader.Loader
import app.loyalty.ArticleUseCase2
import app.loyalty.CouponLookup
import app.loyalty.CouponParams
import app.loyalty.CouponTab
import app.testing.SignedInStandIn
import backend.BackendStandIn
import challenges.ChallengeMapper
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import cz.prinenix.api.bff_loyalty_program.v2.MemberEnrollmentRequestDto
import cz.prinenix.api.bff_loyalty_program.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.CampaignStatus
import rewards.Challenges
import rewards.Profile

/**
 * The challenge the member opens: looked up by its id in the challenge list or among the profile's challenges in
 * progress, as the stores hold them after loading from the backend, and read back by the screen's use case; an id
 * not in the list, or a list not loaded yet, opens none.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyOpenedChallengeJobTest {

    private lateinit var session: SessionConfig
    private val account get() = BackendStandIn.state.accounts.first()
    private val vin get() = BackendStandIn.state.garage.getValue(account.id).first().vin

    // The two stores the challenge screens share, and the use case the opened challenge's screen reads
    private val challengesStore = SessionController(ValidityTracker(ValidityTracker.DEFAULT_VALIDITY))
    private val profileStore = ClosingController(ValidityTracker(ValidityTracker.DEFAULT_VALIDITY))
    private val lookup = CouponLookup(challengesStore, profileStore)
    private val opened = ArticleUseCase2(challengesStore)

    @Before
    fun joinProgramme() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        session = SessionConfig(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(LoyaltyProgramApi::class.java) as T
        })
        assertTrue(session.credentials.loadNext<LoyaltyProgramApi>().enrollUserIntoLoyaltyProgram(MemberEnrollmentRequestDto()).isSuccessful)
    }

    @After
    fun stop() = BackendStandIn.stop()

    /** What the challenges store holds once the member's challenges are loaded. */
    private suspend fun loadChallenges() {
        val dto = GetMemberChallengesCall(session, account.id, vin)().body()!!
        challengesStore.stateFlow.value = SuccessResult(Challenges(dto.accountPointBalance, dto.dailyCheckInCollected,
            dto.challenges.map(ChallengeMapper::toChallenge), null))
    }

    /** What the profile store holds once the member's profile is loaded. */
    private suspend fun loadProfile() {
        val dto = GetMemberProfileCall(session, account.id)().body()!!
        profileStore.stateFlow.value = SuccessResult(Profile(dto.pointBalance, dto.memberReferralCode, dto.dailyCheckInCollected,
            dto.inProgressChallenges.map(ChallengeMapper::toChallenge), dto.activeRewards, null, null,
            dto.enrolledToLoyaltyBadges, dto.consentRequired))
    }

    @Test
    fun `a challenge of the list is opened by its id, an unknown one opens none`() = runBlocking {
        // Nothing loaded yet: nothing to open
        assertEquals(Loading, challengesStore.stateFlow.value)
        lookup.findCoupon(CouponParams("ch-drive", CouponTab.Challenges))
        assertNull(opened())

        loadChallenges()
        lookup.findCoupon(CouponParams("ch-drive", CouponTab.Challenges))
        val challenge = opened()!!
        assertEquals("ch-drive" to CampaignStatus.Active, challenge.id to challenge.status)

        lookup.findCoupon(CouponParams("ch-none", CouponTab.Challenges))
        assertNull(opened())
    }

    @Test
    fun `a joined challenge is opened from the profile's challenges in progress, once left no more`() = runBlocking {
        assertTrue(EnrollChallengeCall(session, account.id, "ch-drive", vin)().isSuccessful)
        loadProfile()
        lookup.findCoupon(CouponParams("ch-drive", CouponTab.Profile))
        val challenge = opened()!!
        assertEquals("ch-drive" to CampaignStatus.InProgress, challenge.id to challenge.status)

        assertTrue(UnsubscribeChallengeCall(session, account.id, "ch-drive")().isSuccessful)
        loadProfile()
        lookup.findCoupon(CouponParams("ch-drive", CouponTab.Profile))
        assertNull(opened())
    }
}
