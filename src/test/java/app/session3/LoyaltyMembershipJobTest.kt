package app.session3

import api.services.LazyCoroutineTask
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_loyalty_program.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.MemberEnrollmentRequest

/**
 * The loyalty membership job: a member sees the points history (newest first, adding up to the balance) and the
 * badges collected, and leaves the programme; the points go with the membership, a new one starts afresh.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyMembershipJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the points history adds up to the balance, a member who leaves starts afresh on joining again`() = runBlocking {
        // Kind 23 is the lazy loader through which the app's Koin module hands out the loyalty programme API
        val session = SessionConfig(ApiRequester(), LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 23) as Loader)
        val id = BackendStandIn.state.accounts.first().id
        assertTrue(EnrollMemberCall(session, MemberEnrollmentRequest(null))().isSuccessful)
        assertTrue(CompleteDailyCheckInCall(session, id)().isSuccessful)

        val history = GetMemberTransactionsCall(session, id)().body()!!.transactions
        assertEquals("Daily check-in", history.first().name)
        assertEquals("Welcome to the programme", history.last().name)
        val balance = GetMemberProfileCall(session, id)().body()!!.pointBalance
        assertEquals(balance, history.sumOf { if (it.type == "CREDIT") it.pointsAmount else -it.pointsAmount })
        val badges = GetMemberBadgesCall(session, id)().body()!!.categoryBadges.flatMap { it.badges }
        assertEquals(listOf("bg-first"), badges.filter { it.collected }.map { it.id })

        assertTrue(RemoveMemberProfileCall(session, id)().isSuccessful)
        assertEquals(404, GetMemberProfileCall(session, id)().code())
        assertEquals(404, GetMemberTransactionsCall(session, id)().code())

        assertTrue(EnrollMemberCall(session, MemberEnrollmentRequest(null))().isSuccessful)
        val afresh = GetMemberTransactionsCall(session, id)().body()!!.transactions.map { it.name }
        assertEquals("Welcome to the programme", afresh.last())
        assertTrue("Daily check-in" !in afresh)
        assertTrue(GetMemberProfileCall(session, id)().body()!!.pointBalance < balance)
    }
}
