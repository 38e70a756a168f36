package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import android.content.Intent
import android.net.Uri
import backend.BackendStandIn
import backend.BackendState
import cz.beldavik.prinenix.library.deeplink.model.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import rewards.TabType
import app.account.onRefresh

/**
 * The loyalty programme's jobs, each from the program's start: signed in as SignInJobTest does, then the programme
 * opened as the app's code opens it (through the app's navigator, as SignedInTabsJobsTest does).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyJobsTest : JobScreen() {

    /** The programme as the member's profile has it at the stand-in: the points and the daily check-in's streak. */
    @Test
    fun `the loyalty programme shows the member's points and daily check-in`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity, activity.getString(app.R.string.loyalty_points_title))
        waitFor(activity) { member.points().toString() in it }
        assertTrue("the stand-in's member has points", member.points() > 0)
        // The daily check-in: the streak of the challenge's days, its reward to claim
        waitFor(activity, "0/${BackendState.CHECK_IN_CHALLENGE_LENGTH}")
        waitFor(activity, activity.getString(app.R.string.reward_claim))
    }

    /** The settings tab's loyalty card (a car with the programme) shows the member's points and opens the programme. */
    @Test
    fun `the settings tab's loyalty card opens the loyalty programme`() {
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null)
        BackendStandIn.state.garage.getValue(account.id).first().capabilities += "LOYALTY_PROGRAM"
        val activity = signIn()
        clickTag(activity, "navigation_action_4")
        // (the profile's load credits the challenges done, the car in the garage)
        waitFor(activity) { activity.getString(app.R.string.points_value, member.points().toString()) in it }
        click(activity, activity.getString(app.R.string.points_value, member.points().toString()))
        waitFor(activity, activity.getString(app.R.string.loyalty_points_title))
        waitFor(activity) { member.points().toString() in it }
    }

    /** The daily check-in's claim collects its reward: the stand-in credits the points, the row shows the streak collected. */
    @Test
    fun `the member collects the daily check-in's reward from the loyalty programme`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        val before = member.points()
        click(activity, activity.getString(app.R.string.reward_claim))
        repeat(300) { if (member.lastCheckIn == null) idle() }
        assertEquals("the stand-in credits the check-in", before + BackendState.DAILY_CHECK_IN_POINTS, member.points())
        waitFor(activity, activity.getString(app.R.string.challenge_collected, 1))
        waitFor(activity, member.points().toString())
    }

    /** The programme's terms of use row shows the programme's terms, as the consent service has them, in their sheet. */
    @Test
    fun `the loyalty programme's terms of use row shows the programme's terms`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        clickInList(activity, activity.getString(app.R.string.legal_documents_terms_of_use))
        waitFor(activity) { texts -> texts.any { "I agree that my driving data is used to award me loyalty points" in it } }
        // The terms' link opens their page in the browser
        installBrowser()
        val started = shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        tapText(activity, "programme's terms")
        var opened: Uri? = null
        repeat(300) { if (opened == null) { idle(); opened = (started.nextStartedActivity ?: started.nextStartedActivityForResult?.intent)?.data } }
        assertEquals("https://legal.standin.example/loyalty-terms", opened?.toString())
    }

    /** The programme pulled to refresh (the gesture has no semantics action) shows the points the stand-in has now. */
    @Test
    fun `the loyalty programme pulled shows the stand-in's new points and ends its refresh`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        member.credit("Bonus", 77)
        val programme = entryViewModels(activity).filterIsInstance<app.account.BadgeScreenViewModel>().single()
        programme.onRefresh()
        waitFor(activity) { member.points().toString() in it }
        assertTrue("the refresh indicator ends", waitUntil { !programme.currentState().isRefreshing })
    }

    /** A challenge in progress opens from the programme's list: its detail shows the challenge and its points. */
    @Test
    fun `a challenge in progress opens its detail from the loyalty programme`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null)
        val drive = BackendStandIn.state.challenges.first { it.id == "ch-drive" }
        member.enrolledChallenges[drive.id] = BackendStandIn.state.garage.getValue(account.id).first().vin
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        clickInList(activity, drive.name)
        waitFor(activity) { texts -> drive.points.toString() in texts && activity.getString(app.R.string.loyalty_points_title) !in texts }
        waitFor(activity, drive.name)
    }

    /**
     * A claimed reward waiting for pickup opens from the programme's list: its detail shows the dealer, its add to
     * calendar hands the pickup at the dealer to the calendar, and the dealer's phone and e-mail open the dialer and mail.
     */
    @Test
    fun `a reward waiting for pickup opens from the loyalty programme, added to the calendar, its dealer called and written to`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
        val reward = BackendState.ClaimedReward("ar-1", BackendStandIn.state.rewards.first(), BackendStandIn.state.dealers.first(),
            java.time.LocalDate.now().plusDays(3), "Alex", "Driver", "EMAIL", "driver@mail.example", null).apply { status = "WAITING_FOR_PICKUP" }
        member.claimedRewards += reward
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        clickInList(activity, reward.reward.name)
        waitFor(activity, reward.dealer.name)
        // The sign-in's browser start is not this job's
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.service_book_add_to_calendar))
        var chooser: Intent? = null
        repeat(300) { if (chooser == null) { idle(); chooser = shadowOf(activity.application).nextStartedActivity } }
        val insert = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: throw AssertionError("no calendar chooser: $chooser")
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("${reward.dealer.name} - ${reward.reward.name}", insert.getStringExtra("title"))
        assertEquals(reward.pickup.atTime(9, 0).toInstant(java.time.ZoneOffset.UTC).toEpochMilli(), insert.getLongExtra("beginTime", 0))
        // The dealer's phone dials it, its e-mail writes to it
        click(activity, reward.dealer.phone!!)
        var dial: Intent? = null
        repeat(300) { if (dial == null) { idle(); dial = shadowOf(activity.application).nextStartedActivity } }
        assertEquals(listOf(Intent.ACTION_DIAL, "tel", reward.dealer.phone), listOf(dial?.action, dial?.data?.scheme, dial?.data?.schemeSpecificPart))
        click(activity, reward.dealer.email!!)
        var mail: Intent? = null
        repeat(300) { if (mail == null) { idle(); mail = shadowOf(activity.application).nextStartedActivity } }
        val write = mail?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto", reward.dealer.email), listOf(write?.action, write?.data?.scheme, write?.data?.schemeSpecificPart))
    }

    /** The member leaves the programme from its screen: the stand-in forgets the membership, the user profile opens. */
    @Test
    fun `the member leaves the loyalty programme`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        val delete = activity.getString(app.R.string.pp_terms_btn_delete)
        click(activity, delete)
        waitFor(activity, activity.getString(app.R.string.loyalty_delete_dialog_message))
        // The question's button of the same text (the dialog's, over the screen's row)
        click(activity, delete)
        repeat(300) { if (account.member != null) idle() }
        assertEquals("the stand-in no longer knows the member", null, account.member)
        waitFor(activity, account.email)
    }

    /**
     * With the Remote Config flag LoyaltyBadges on, the badges' congratulations page through the badges the member
     * holds: the first shows, its right arrow shows the next (the left arrow hidden at the first); "Collect" closes them.
     */
    @Test
    fun `the badges' congratulations page through the member's badges with their arrows`() {
        System.setProperty("firebase.remoteconfig.LoyaltyBadges", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = signIn()
            val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
            member.collectedBadges["bg-streak"] = BackendState.now()
            navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
            waitFor(activity) { member.points().toString() in it }
            clickInList(activity, activity.getString(app.R.string.all_badges_title))
            waitForDescription(activity, "Scan")
            views(activity).flatMap { nodes(it) }
                .last { SemanticsActions.OnClick in it.config && nodes(it).any { node -> "Scan" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            val (first, next) = BackendStandIn.state.badges.filter { it.id == "bg-first" || it.id == "bg-streak" }
            waitFor(activity, first.description)
            // The arrows: the icon buttons without text, the left one (at the first badge) disabled
            fun arrows() = views(activity).flatMap { nodes(it) }.filter { SemanticsActions.OnClick in it.config && nodes(it).all { n -> texts(n).isEmpty() } }
            assertEquals(listOf(true, false), arrows().map { SemanticsProperties.Disabled in it.config })
            arrows().last().config[SemanticsActions.OnClick].action!!.invoke()
            waitFor(activity) { texts -> next.description in texts && first.description !in texts }
            assertEquals(listOf(false, true), arrows().map { SemanticsProperties.Disabled in it.config })
            // Collected, the congratulations close: back on the badges' introduction
            click(activity, "Collect")
            waitFor(activity) { texts -> next.description !in texts }
            waitForDescription(activity, "Scan")
        } finally {
            System.clearProperty("firebase.remoteconfig.LoyaltyBadges")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    /** The leaving's question cancelled: it closes, the member stays a member at the stand-in and in the programme. */
    @Test
    fun `the member cancels leaving the loyalty programme`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        click(activity, activity.getString(app.R.string.pp_terms_btn_delete))
        val question = activity.getString(app.R.string.loyalty_delete_dialog_message)
        waitFor(activity, question)
        click(activity, activity.getString(app.R.string.common_button_cancel))
        waitFor(activity) { texts -> question !in texts && member.points().toString() in texts }
        assertEquals("the stand-in keeps the member", member, account.member)
    }

    /**
     * The welcome after joining from the programme's intro (as LoyaltyJoinJobTest joins) shows what the enrolment
     * brought; its "Collect points" opens the programme with the member's points.
     */
    @Test
    fun `the new member collects the welcome's points into the loyalty programme`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgramIntro)
        click(activity, activity.getString(app.R.string.button_not_now))
        repeat(300) { if (account.member == null) idle() }
        val member = account.member ?: throw AssertionError("the stand-in enrolled no member")
        waitFor(activity, member.transactions.first().name)
        click(activity, activity.getString(app.R.string.points_collect))
        waitFor(activity, activity.getString(app.R.string.loyalty_points_title))
        waitFor(activity) { member.points().toString() in it }
    }

    /** The member invites a friend from the programme's row: its sheet shares the member's code through the chooser. */
    @Test
    fun `the member shares the invite code from the loyalty programme`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        clickInList(activity, activity.getString(app.R.string.rewards_invite_friends))
        waitFor(activity, member.referralCode)
        // The sign-in's browser start is not this job's
        while (shadowOf(activity).nextStartedActivity != null) Unit
        clickTag(activity, "invite_share")
        var chooser: Intent? = null
        repeat(300) { if (chooser == null) { idle(); chooser = shadowOf(activity.application).nextStartedActivity } }
        assertEquals("a chooser starts: $chooser", Intent.ACTION_CHOOSER, chooser?.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("the member's code is shared", member.referralCode, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * A push message's tap on a challenge's end: the completed challenge's link opens its screen over the programme,
     * whose button goes back to the programme on its challenges tab; the failed challenge's link opens its notice,
     * whose OK goes back to the programme on its rewards tab.
     */
    @Test
    fun `the challenge's completed and failed deep links open their screens, each leading back to the programme`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
        val programme = GlobalContext.get().get<app.loyalty.FeedRepository>() as app.session3.ModelStore
        val completed = Intent(Intent.ACTION_VIEW, Uri.parse(DeepLink.LoyaltyProgramChallengeCompleted.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, completed))
        waitFor(activity, "Hast schon 3 feste Angebote wie Treatstore, Lade dich auf, Strom Rewards, HVO100")
        click(activity, "Hast du Lust auf neue Challenges?")
        // The programme the link put under its screen, on its challenges tab
        waitFor(activity) { selectedTab(activity) == activity.getString(app.R.string.rewards_tab_challenges) }
        assertEquals(TabType.Challenges, programme.device)
        val failed = Intent(Intent.ACTION_VIEW, Uri.parse(DeepLink.LoyaltyProgramChallengeFailed.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, failed))
        waitFor(activity) { texts -> member.points().toString() !in texts }
        click(activity, activity.getString(app.R.string.button_ok))
        waitFor(activity) { member.points().toString() in it && selectedTab(activity) == activity.getString(app.R.string.rewards_tab_rewards) }
        assertEquals(TabType.Rewards, programme.device)
    }

    /** The text of the programme's selected tab. */
    private fun selectedTab(activity: Activity) = views(activity).flatMap { nodes(it) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }?.let { nodes(it).flatMap { n -> texts(n) }.firstOrNull() }

    /**
     * The programme's rewards tab lists the stand-in's rewards for the member's points (as the rewards store loads
     * them); one opens its detail.
     */
    @Test
    fun `the loyalty programme's rewards tab lists the rewards, one opening its detail`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null).apply { credit("Bonus", 250) }
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        click(activity, activity.getString(app.R.string.rewards_tab_rewards))
        val rewards = BackendStandIn.state.rewards
        waitFor(activity) { texts -> rewards.all { it.name in texts } }
        // Points missing only where the member is short of them
        val missing = rewards.filter { it.pointsRequired > member.points() }.map { activity.getString(app.R.string.reward_points_remaining, it.pointsRequired - member.points()) }
        assertEquals(missing, screenTexts(activity).filter { it.endsWith(" points missing") })
        clickInList(activity, rewards.last().name)
        waitFor(activity) { texts -> rewards.last().description in texts && rewards.first().name !in texts }
    }

    /**
     * A reward's claim on its detail opens its confirmation at the car's service partner, whose details show its
     * contact; a pickup date picked, the claim goes to the stand-in for the reward's points, and its congratulations
     * show the reward claimed, whose OK goes back to the programme on its rewards tab.
     */
    @Test
    fun `the member claims a reward at the car's service partner for a pickup date`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null).apply { credit("Bonus", 200) }
        val partner = BackendStandIn.state.servicePartners.first { it.id == "dl-1" }
        BackendStandIn.state.garage.getValue(account.id).first().servicePartnerId = partner.id
        val wash = BackendStandIn.state.rewards.first { it.id == "rw-wash" }
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        click(activity, activity.getString(app.R.string.rewards_tab_rewards))
        clickInList(activity, wash.name)
        click(activity, activity.getString(app.R.string.reward_claim))
        waitFor(activity, partner.name)
        // The partner's details: its contact as the stand-in has it, then back on the claim
        click(activity, activity.getString(app.R.string.service_partner_details))
        val phone = BackendStandIn.state.dealers.first { it.id == partner.id }.phone!!
        waitFor(activity) { texts -> phone in texts && activity.getString(app.R.string.dialog_confirm) !in texts }
        activity.onBackPressed()
        waitFor(activity, activity.getString(app.R.string.dialog_confirm))
        val day = java.time.LocalDate.now().plusDays(1)
        clickTag(activity, "reward_claim_pickup_date")
        click(activity, day.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)))
        click(activity, activity.getString(app.R.string.date_picker_dialog_positive_button))
        val before = member.points()
        click(activity, activity.getString(app.R.string.dialog_confirm))
        assertTrue("the stand-in's claim", waitUntil { member.claimedRewards.isNotEmpty() })
        val claimed = member.claimedRewards.single()
        assertEquals(listOf(wash.id, partner.id, day), listOf(claimed.reward.id, claimed.dealer.id, claimed.pickup))
        assertEquals(before - wash.pointsRequired, member.points())
        waitFor(activity) { texts -> wash.name in texts && activity.getString(app.R.string.dialog_confirm) !in texts }
        click(activity, activity.getString(app.R.string.button_ok))
        waitFor(activity) { member.points().toString() in it && selectedTab(activity) == activity.getString(app.R.string.rewards_tab_rewards) }
        click(activity, activity.getString(app.R.string.rewards_tab_overview))
        waitFor(activity, member.points().toString())
    }

    /** The claim's "Change" opens the partner search: the partner picked there becomes the claim's dealer. */
    @Test
    fun `the member claims a reward at a service partner picked in the search`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null).apply { credit("Bonus", 200) }
        val preferred = BackendStandIn.state.servicePartners.first { it.id == "dl-1" }
        BackendStandIn.state.garage.getValue(account.id).first().servicePartnerId = preferred.id
        val partner = BackendStandIn.state.servicePartners.first { it.name == "Motors Kladno" }
        val wash = BackendStandIn.state.rewards.first { it.id == "rw-wash" }
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        click(activity, activity.getString(app.R.string.rewards_tab_rewards))
        clickInList(activity, wash.name)
        click(activity, activity.getString(app.R.string.reward_claim))
        waitFor(activity, preferred.name)
        click(activity, activity.getString(app.R.string.service_partner_change))
        waitFor(activity) { activity.getString(app.R.string.dialog_confirm) !in it }
        assertTrue("the search's field", waitUntil { views(activity).flatMap { nodes(it) }.any { SemanticsActions.SetText in it.config } })
        views(activity).flatMap { nodes(it) }.first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Kladno"))
        click(activity, partner.name)
        waitFor(activity) { texts -> activity.getString(app.R.string.dialog_confirm) in texts && partner.name in texts && preferred.name !in texts }
        val day = java.time.LocalDate.now().plusDays(1)
        clickTag(activity, "reward_claim_pickup_date")
        click(activity, day.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)))
        click(activity, activity.getString(app.R.string.date_picker_dialog_positive_button))
        click(activity, activity.getString(app.R.string.dialog_confirm))
        assertTrue("the stand-in's claim", waitUntil { member.claimedRewards.isNotEmpty() })
        assertEquals(partner.id, member.claimedRewards.single().dealer.id)
    }

    /** The programme's challenges tab lists the stand-in's challenges for the member's car, the completed ones folded. */
    @Test
    fun `the loyalty programme's challenges tab lists the challenges`() {
        val activity = signIn()
        val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        click(activity, activity.getString(app.R.string.rewards_tab_challenges))
        val (done, open) = BackendStandIn.state.challenges.partition { it.id in member.completedChallenges }
        waitFor(activity) { texts -> open.all { it.name in texts } && done.none { it.name in texts } }
    }

    /**
     * A challenge's "Start tracking" on the challenges tab enrols the member in it with the car at the stand-in; the tab
     * loads the challenges again and shows its progress.
     */
    @Test
    fun `the member starts tracking a challenge with the car from the challenges tab`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null)
        val drive = BackendStandIn.state.challenges.first { it.id == "ch-drive" }
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        click(activity, activity.getString(app.R.string.rewards_tab_challenges))
        waitFor(activity, drive.name)
        clickInList(activity, activity.getString(app.R.string.start_tracking))
        assertTrue(waitUntil { member.enrolledChallenges[drive.id] == BackendStandIn.state.garage.getValue(account.id).first().vin })
        waitFor(activity, activity.getString(app.R.string.challenge_progress, "0 %"))
    }

    /**
     * A challenge's detail starts tracking it with the car at the stand-in and goes back to the programme; opened again,
     * the joined challenge offers to stop tracking, which takes the member out of it.
     */
    @Test
    fun `the member starts and stops tracking a challenge from its detail`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null)
        val drive = BackendStandIn.state.challenges.first { it.id == "ch-drive" }
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        click(activity, activity.getString(app.R.string.rewards_tab_challenges))
        clickInList(activity, drive.name)
        waitFor(activity) { texts -> drive.points.toString() in texts && activity.getString(app.R.string.rewards_tab_challenges) !in texts }
        click(activity, activity.getString(app.R.string.start_tracking))
        assertTrue(waitUntil { member.enrolledChallenges[drive.id] == BackendStandIn.state.garage.getValue(account.id).first().vin })
        // Back on the challenges, loaded again: the joined one is in progress, none left to start
        val challenges = activity.getString(app.R.string.rewards_tab_challenges)
        waitFor(activity) { texts -> challenges in texts && activity.getString(app.R.string.start_tracking) !in texts }
        clickInList(activity, drive.name)
        click(activity, activity.getString(app.R.string.stop_tracking))
        assertTrue(waitUntil { drive.id !in member.enrolledChallenges })
    }

    /**
     * "Select partner" opens the service partner search: a partner found by its name, selected on its detail, is the
     * car's service partner at the stand-in.
     */
    @Test
    fun `the member selects the car's service partner from the loyalty programme`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val member = BackendStandIn.state.enroll(account, null)
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val partner = BackendStandIn.state.servicePartners.first { it.name == "Motors Kladno" }
        navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
        waitFor(activity) { member.points().toString() in it }
        clickInList(activity, activity.getString(app.R.string.select_partner))
        assertTrue("the search's field", waitUntil { views(activity).flatMap { nodes(it) }.any { SemanticsActions.SetText in it.config } })
        views(activity).flatMap { nodes(it) }.first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Kladno"))
        click(activity, partner.name)
        waitFor(activity) { texts -> texts.any { partner.street in it } }
        click(activity, activity.getString(app.R.string.service_select_partner))
        click(activity, activity.getString(app.R.string.service_select))
        assertTrue("the stand-in's car has the partner", waitUntil { car.servicePartnerId == partner.id })
    }

    /**
     * With the Remote Config flag LoyaltyBadges on, the programme's rows: "History" lists the member's transactions as
     * the stand-in keeps them, newest first; "All badges" opens the badges' introduction while the member collects none,
     * whose start enrols the member and shows the badge already held; then the row opens all badges, the collected one
     * under its filter.
     */
    @Test
    fun `the loyalty programme shows the points history and the badges`() {
        System.setProperty("firebase.remoteconfig.LoyaltyBadges", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = signIn()
            val member = BackendStandIn.state.enroll(BackendStandIn.state.accounts.first(), null)
            member.transactions += BackendState.Transaction("tx-check-in", "CREDIT", "Daily check-in", 5, member.enrolledAt.plusMinutes(1))
            member.transactions += BackendState.Transaction("tx-reward", "DEBIT", "Reward claimed", 20, member.enrolledAt.plusMinutes(2))
            navigator().navigateTo(app.analytics3.ActionKind.LoyaltyProgram)
            waitFor(activity) { member.points().toString() in it }
            clickInList(activity, activity.getString(app.R.string.history_title))
            val names = member.transactions.asReversed().map { it.name }
            waitFor(activity) { texts -> names.all { it in texts } }
            assertEquals("newest first", names, screenTexts(activity).filter { it in names })
            activity.onBackPressed()
            clickInList(activity, activity.getString(app.R.string.all_badges_title))
            // The badges' introduction: its start (the button described "Scan") enrols the member to the badges at the
            // stand-in; the congratulations show the badge the member holds (joining's)
            waitForDescription(activity, "Scan")
            views(activity).flatMap { nodes(it) }
                .last { SemanticsActions.OnClick in it.config && nodes(it).any { node -> "Scan" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            val collected = BackendStandIn.state.badges.first { it.id == "bg-first" }
            waitFor(activity, collected.name)
            assertTrue("the member collects badges", member.enrolledToBadges)
            // Back (the congratulations, then the introduction) on the programme, its badges row now opens all badges: the
            // stand-in's by category, each by its description; the "Collected" filter leaves the member's one
            activity.onBackPressed()
            waitForDescription(activity, "Scan")
            activity.onBackPressed()
            clickInList(activity, activity.getString(app.R.string.all_badges_title))
            // (the row opens the introduction until the programme's profile, loaded again on return, has answered)
            for (again in 1..5) if (!waitUntil(100) { collected.description in screenTexts(activity) }) {
                activity.onBackPressed(); clickInList(activity, activity.getString(app.R.string.all_badges_title))
            }
            val others = BackendStandIn.state.badges.filter { it.id != collected.id }
            waitFor(activity) { texts -> collected.description in texts && others.first().description in texts }
            click(activity, activity.getString(app.R.string.badges_filter_collected))
            waitFor(activity, activity.getString(app.R.string.all_badges_collected_title))
            waitFor(activity) { texts -> collected.description in texts && others.none { it.description in texts } }
        } finally {
            System.clearProperty("firebase.remoteconfig.LoyaltyBadges")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }
}
