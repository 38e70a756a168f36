package api.services

import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import cz.prinenix.api.bff_loyalty_program.v2.MemberEnrollmentRequestDto
import cz.prinenix.api.bff_loyalty_program.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loyalty programme job: the user joins the programme and sees the welcome points on the member profile. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyEnrolmentJobTest {

    private lateinit var api: LoyaltyProgramApi
    private val userId get() = BackendStandIn.state.accounts.first().id

    @Before
    fun signIn() = runBlocking {
        // Kind 23 is the lazy loader through which the app's Koin module hands out the loyalty programme API
        api = (LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 23) as Loader).loadNext()
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a joined user is a member with the welcome points`() = runBlocking {
        val joined = api.enrollUserIntoLoyaltyProgram(MemberEnrollmentRequestDto())
        assertTrue(joined.isSuccessful)
        val profile = api.getLoyaltyMemberProfile(userId).body()!!
        assertEquals(joined.body()!!.memberReferralCode, profile.memberReferralCode)
        assertTrue(profile.pointBalance > 0)
    }
}
