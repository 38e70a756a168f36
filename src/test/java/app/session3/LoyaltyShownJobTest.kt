package app.session3

import app.account.ItemStatus
import app.booking.model.ServiceAddress
import app.booking.model.ServiceContact
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import app.ui10.ModelMappers
import backend.BackendStandIn
import challenges.ChallengeMapper
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import cz.prinenix.api.bff_loyalty_program.v2.infrastructure.Serializer
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import mapping.ActiveRewardMapper
import mapping.TransactionMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.CampaignStatus
import rewards.CampaignType
import rewards.ClaimRewardRequest
import rewards.Customer
import rewards.MemberEnrollmentRequest
import rewards.RewardStatus
import rewards.TransactionType

/**
 * The loyalty programme as the app shows it: the backend's challenges, claimed rewards and points history mapped to
 * what the screens show (the challenge's kind and state, the reward awaiting the dealer's confirmation with the
 * dealer's address, points earned and spent); kinds the app does not know show as unknown, a transaction or reward
 * state it does not know is refused.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyShownJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `challenges, a claimed reward and the points history show as the member's programme`(): Unit = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val session = SessionConfig(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(LoyaltyProgramApi::class.java) as T
        })
        val account = BackendStandIn.state.accounts.first()
        val vin = BackendStandIn.state.garage.getValue(account.id).first().vin
        EnrollMemberCall(session, MemberEnrollmentRequest(null))()
        SubmitRewardLambda(session, account.id, ClaimRewardRequest("rw-wash", "dl-1", LocalDate.now().plusDays(3),
            Customer("Jana", "Nova", "jana@example.com", "+420 777 000 111", ServiceContact.Phone), null), null).invoke()

        val challengeDtos = GetMemberChallengesCall(session, account.id, vin)().body()!!.challenges
        val challenges = challengeDtos.map(ChallengeMapper::toChallenge)
        assertEquals(listOf(CampaignType.CarInGarage, CampaignType.PreferredDealerSelection, CampaignType.ServiceAppointment,
            CampaignType.Telemetric), challenges.map { it.type })
        assertEquals(CampaignStatus.Active, challenges.single { it.id == "ch-drive" }.status)

        val rewardDto = GetMemberRewardsCall(session, account.id)().body()!!.activeRewards.single()
        val reward = ActiveRewardMapper.toActiveReward(rewardDto)
        assertEquals(RewardStatus.AwaitingConfirmation, reward.status)
        assertEquals("City Motors" to ServiceAddress("Main Street 1", "Prague", "110 00"), reward.dealer!!.name to reward.dealer!!.address)

        val transactionDtos = GetMemberTransactionsCall(session, account.id)().body()!!.transactions
        assertEquals(listOf(TransactionType.Redemption, TransactionType.Accrual),
            transactionDtos.map(TransactionMapper::toTransaction).map { it.type }.distinct())

        // What the app does not know: a new kind of challenge shows as unknown, a transaction or reward state is refused
        val unknown = ChallengeMapper.toChallenge(challengeDtos.first().copy(type = "REFERRAL", status = "PAUSED"))
        assertEquals(CampaignType.Unknown to CampaignStatus.Unknown, unknown.type to unknown.status)
        assertThrows(IllegalArgumentException::class.java) { TransactionMapper.toTransaction(transactionDtos.first().copy(type = "BONUS")) }
        assertThrows(IllegalArgumentException::class.java) { ActiveRewardMapper.toActiveReward(rewardDto.copy(status = "EXPIRED")) }
    }

    @Test
    fun `a challenge's card shows the share of its activities done and the days left`(): Unit = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val session = SessionConfig(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(LoyaltyProgramApi::class.java) as T
        })
        val account = BackendStandIn.state.accounts.first()
        val vin = BackendStandIn.state.garage.getValue(account.id).first().vin
        EnrollMemberCall(session, MemberEnrollmentRequest(null))()
        // Drive 500 km electrically: five activities, thirty days to go; two of them done
        val drive = GetMemberChallengesCall(session, account.id, vin)().body()!!.challenges.single { it.id == "ch-drive" }
            .copy(completedActivities = 2, status = "IN_PROGRESS")

        val card = ModelMappers.toModel(ChallengeMapper.toChallenge(drive))
        assertEquals(listOf(40, 29L, ItemStatus.InProgress, 5), listOf(card.progress, card.dueInDays, card.status, card.activities))

        // A challenge without activities counts as done, one without an end is due in no days
        val garage = ModelMappers.toModel(ChallengeMapper.toChallenge(drive.copy(totalActivities = 0, completedActivities = 0, endsAt = null)))
        assertEquals(100 to 0L, garage.progress to garage.dueInDays)
    }
}
