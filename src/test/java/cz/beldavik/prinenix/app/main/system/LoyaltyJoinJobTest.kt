package cz.beldavik.prinenix.app.main.system

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import backend.BackendState
import org.junit.Assert.assertEquals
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
     * A user who is not a member joins from the programme's intro (its join button, whose text is that of
     * R.string.button_not_now): the stand-in enrols the user, and the welcome shows what the enrolment
     * brought (its transactions).
     */
    @Test
    fun `the settings tab's loyalty card of a user who is not a member opens the intro, where the user joins and is welcomed`() {
        val account = BackendStandIn.state.accounts.first()
        BackendStandIn.state.garage.getValue(account.id).first().capabilities += "LOYALTY_PROGRAM"
        val activity = signIn()
        // The settings tab's loyalty card (a car with the programme; the user no member: no points) opens the intro
        clickTag(activity, "navigation_action_4")
        click(activity, activity.getString(app.R.string.points_value, "0"))
        click(activity, activity.getString(app.R.string.button_not_now))
        repeat(300) { if (account.member == null) idle() }
        val member = account.member ?: throw AssertionError("the stand-in enrolled no member")
        waitFor(activity, member.transactions.first().name)
        waitFor(activity, activity.getString(app.R.string.points_collect))
    }

    /**
     * A user who is not a member joins with a friend's code: the intro's referral link (its text that of
     * R.string.rewards_learn_more) opens the referral entry, the code typed there is sent with the enrolment; the stand-in refuses a code no member has, and for the friend's code
     * credits both members the referral's points, which the welcome shows.
     */
    @Test
    fun `the user joins the loyalty programme with a friend's referral code`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val friend = BackendStandIn.state.enroll(BackendStandIn.state.addAccount(
            BackendState.Account("user-2", "olga@mail.example", "Olga", "Owner", "Olga", "CZ", "en", "5678"), emptyList()), null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgramIntro)
        click(activity, activity.getString(app.R.string.rewards_learn_more))
        // A code typed into the entry's field, as the keyboard does, and sent with the join
        fun join(code: String) {
            var field: SemanticsNode? = null
            repeat(300) { if (field == null) { idle(); field = views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "referral_code_input" } } }
            field ?: throw AssertionError("no referral code field on screen; it shows ${screenTexts(activity)}")
            nodes(field!!).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
            click(activity, activity.getString(app.R.string.rewards_join))
        }
        // A code no member has is refused: the error shows, and the user is no member
        join("REF-NOBODY")
        click(activity, activity.getString(app.R.string.button_ok))
        assertEquals("a refused code enrols no member", null, account.member)
        join(friend.referralCode)
        repeat(300) { if (account.member == null) idle() }
        val member = account.member ?: throw AssertionError("the stand-in enrolled no member")
        assertEquals("the friend's code credited both", listOf(BackendState.REFERRAL_POINTS, BackendState.REFERRAL_POINTS),
            listOf(member.transactions.last { it.name == "Invited by a friend" }.points, friend.transactions.last { it.name == "Friend invited" }.points))
        waitFor(activity, "Invited by a friend")
    }

    /**
     * A member who has not given the programme's consent (enrolled at the stand-in, not through the intro's join) is
     * asked on the intro to accept the terms again: its terms link (R.string.terms_link) shows
     * the consent's terms in the sheet, whose link opens the terms' page in the browser, and its accept button
     * (R.string.button_later) gives the consent at the stand-in and opens the programme.
     */
    @Test
    fun `the member accepts the loyalty programme's terms again`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgramIntro)
        waitFor(activity, activity.getString(app.R.string.terms_enrolled_title))
        tapText(activity, "Terms and conditions")
        waitFor(activity, "Loyalty programme")
        installBrowser()
        val started = org.robolectric.Shadows.shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        tapText(activity, "programme's terms")
        var opened: android.net.Uri? = null
        repeat(300) { if (opened == null) { idle(); opened = (started.nextStartedActivity ?: started.nextStartedActivityForResult?.intent)?.data } }
        assertEquals("https://legal.standin.example/loyalty-terms", opened?.toString())
        click(activity, activity.getString(app.R.string.button_later))
        repeat(300) { if (account.userConsents["LoyaltyProgram"] != true) idle() }
        assertEquals("the consent given at the stand-in", true, account.userConsents["LoyaltyProgram"])
        waitFor(activity, activity.getString(app.R.string.loyalty_points_title))
        waitFor(activity) { member.points().toString() in it }
    }
}
