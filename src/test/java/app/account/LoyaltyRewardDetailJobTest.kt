/*
 * Checks the reward detail screen's view model against a rewards store that already holds a loaded
 * result: the test expects the picked reward to be shown, and acknowledging it to switch the
 * members' model to the rewards tab and post a refresh. The screen and the assertions share the
 * store, the members' model and the content view model, so each assertion reads what the screen
 * wrote.
 */
package app.account

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.loyalty.AccountRepository
import app.loyalty.CartUseCase
import app.loyalty.Collector
import app.loyalty.ContentRepository
import app.loyalty.FavoritesViewModel
import app.loyalty.RefreshEvent
import app.loyalty.RewardEvents
import app.loyalty.RewardLookup
import app.loyalty.SettingsViewModel
import app.loyalty.ThemeViewModel
import app.session3.ListenerController
import app.session3.ModelStore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.AvailableReward
import rewards.Rewards
import rewards.TabType

/**
 * A loyalty reward opened from the loaded rewards: its screen shows the reward picked by its id (name, description,
 * its first picture); once the member has understood, the programme goes back to its rewards tab, refreshed.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRewardDetailJobTest {

    @Test
    fun `the picked reward is shown and understood leads back to the refreshed rewards tab`() = runBlocking {
        val rewards = ListenerController(ValidityTracker(ValidityTracker.DEFAULT_VALIDITY))
        val mug = AvailableReward("r1", "Mug", "A mug", "A mug with the logo", 300, listOf("https://img.example/mug.png", "https://img.example/mug2.png"))
        val cap = AvailableReward("r2", "Cap", "A cap", "A cap with the logo", 500, emptyList())
        rewards.stateFlow.value = SuccessResult(Rewards(800, listOf(mug, cap), emptyList(), emptyList()))
        // Picks the mug by its id before the screen is built, so the assertions below expect the
        // mug rather than the cap.
        RewardLookup(rewards).findReward("r1")

        val members = ModelStore()
        val content = SettingsViewModel(object : ContentRepository {}, RewardEvents())
        // Started undispatched so that the collector is already waiting on posted before
        // onUnderstood posts; a later start could miss the event.
        val refreshed = async(start = CoroutineStart.UNDISPATCHED) { content.posted.first() }
        val screen = RewardDetailViewModel(FavoritesViewModel(rewards), ThemeViewModel(rewards),
            CartUseCase(object : AccountRepository {}), Collector(members), content)

        // Of the mug's two picture URLs, only the first is expected as the image.
        assertEquals(Triple("Mug", "A mug", "https://img.example/mug.png"),
            screen.state.let { Triple(it.rewardName, it.description, it.imageUrl?.toString()) })
        screen.onUnderstood()
        assertEquals(TabType.Rewards, members.device)
        // The 1,000 ms timeout fails the test instead of hanging if no refresh is posted.
        assertEquals(RefreshEvent(true), withTimeout(1_000) { refreshed.await() })
    }
}
