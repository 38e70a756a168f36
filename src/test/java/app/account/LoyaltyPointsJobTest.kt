package app.account

import app.action3.ListenerInvoker
import app.analytics3.AnalyticsEvents
import app.analytics3.NavigationEvent
import app.flags3.Navigator
import app.loyalty.Collector
import app.loyalty.ListViewModel
import app.session3.ModelStore
import app.session3.SessionController
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.TabType

/**
 * The loyalty programme's points screen: the member's points as the challenges store counts them; from it, back to
 * the programme on its challenges or its rewards tab.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyPointsJobTest {

    @Test
    fun `the points are shown and the member goes back to the rewards tab`() = runBlocking {
        val challenges = SessionController(null).apply { counter = 1250 }
        val members = ModelStore()
        val navigator = Navigator()
        // As FactoryDispatcher arm 6 builds it
        val model = PointsViewModel(ListViewModel(challenges), ListenerInvoker(navigator), Collector(members))

        assertEquals(1250, model.state.points)
        assertEquals(TabType.Challenges, members.device)

        val back = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(1_000) { navigator.publicEvents.first() }
        }
        model.onViewRewards()
        assertSame(AnalyticsEvents, back.await() as NavigationEvent?)
        assertEquals(TabType.Rewards, members.device)
    }
}
