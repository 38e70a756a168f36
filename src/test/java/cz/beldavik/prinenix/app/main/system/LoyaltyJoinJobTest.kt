package cz.beldavik.prinenix.app.main.system

import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Joining the loyalty programme from the program's start: signed in as SignInJobTest does, then the programme's intro
 * opened as the app's code opens it (through the app's navigator, as SignedInTabsJobsTest does). A class of its own
 * (a process of its own in the build): in one process with LoyaltyJobsTest, the next test's start now and then showed
 * nothing after it (the welcome's animations of the closed application still running; cause not proven).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyJoinJobTest : JobScreen() {

    /**
     * A user who is not a member joins from the programme's intro (its join button, whose text is that of the resource
     * 2131888475, named button_not_now here): the stand-in enrols the user, and the welcome shows what the enrolment
     * brought (its transactions).
     */
    @Test
    fun `the user joins the loyalty programme and is welcomed`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgramIntro)
        click(activity, activity.getString(app.R.string.button_not_now))
        repeat(300) { if (account.member == null) idle() }
        val member = account.member ?: throw AssertionError("the stand-in enrolled no member")
        waitFor(activity, member.transactions.first().name)
        waitFor(activity, activity.getString(app.R.string.points_collect))
    }
}
