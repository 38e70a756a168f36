package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import backend.BackendStandIn
import backend.BackendState
import java.security.Security
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Joining the loyalty programme from the program's start: signed in as SignInJobTest does, then the programme's intro
 * opened as the app's code opens it (through the app's navigator, as SignedInTabsJobsTest does). A class of its own
 * (a process of its own in the build): in one process with LoyaltyJobsTest, the next test's start now and then showed
 * nothing after it (the welcome's animations of the closed application still running; cause not proven).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyJoinJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

        @AfterClass @JvmStatic
        fun removeKeystore() { Security.removeProvider(AndroidKeyStoreStandIn.name) }
    }

    @Before
    fun backend() {
        BackendStandIn.start()
    }

    @After
    fun stop() {
        stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        BackendStandIn.stop()
    }

    /**
     * The app's navigator: the tabs' bar (app.screens2.MainNavigation.BottomNavBar) is drawn by no screen yet, so a tab
     * or a screen that no control on screen reaches is opened as the app's code opens it.
     */
    /** The signed-in activity (its screens are laid out as the test waits, once home shows). */
    private lateinit var screen: Activity

    private fun navigator() = GlobalContext.get().get<app.flags3.Navigator>()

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

    /**
     * From the start: the rooted-device warning closed and the signed-out start screen's login pressed; the sign-in
     * service opens in a custom tab, the user signs in there, it redirects back into the app and the tab closes.
     * Returns once home shows.
     */
    private fun signIn(): Activity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A crash ends the process through Crashlytics' handler without a word: its trace is printed first. An earlier
        // test's application (its Koin closed) may still finish a background step here; on a phone its process is gone.
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            e.printStackTrace()
            if (e !is org.koin.core.error.ClosedScopeException) crashHandler?.uncaughtException(thread, e)
        }
        installBrowser()
        // The warning shows until the user's consent is stored (an earlier test of this run may have stored it)
        val close = activity.getString(app.R.string.close_button_label)
        val login = activity.getString(app.R.string.privorio_primary_action)
        waitFor(activity) { close in it || login in it }
        if (close in screenTexts(activity)) click(activity, close)
        click(activity, login)
        val browser = waitForBrowser(activity)
        val authorize = browser.data!!
        assertEquals("code", authorize.getQueryParameter("response_type")!!.split(" ").first())
        val redirect = Uri.parse(authorize.getQueryParameter("redirect_uri")!! +
            "#code=code-1&id_token=id-token-1&state=" + authorize.getQueryParameter("state"))
        controller.newIntent(Intent(Intent.ACTION_VIEW, redirect))
        shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null)
        // Home: its top bar's notifications bell
        waitForDescription(activity, activity.getString(app.R.string.notifications_title))
        screen = activity
        return activity
    }

    /** A browser with custom tabs on the device, as the platform has one. */
    private fun installBrowser() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
        val tabs = ComponentName("com.android.chrome", "org.chromium.chrome.browser.customtabs.CustomTabsConnectionService")
        packages.addServiceIfNotPresent(tabs)
        packages.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
    }

    /** The browser intent the app starts for a result. */
    private fun waitForBrowser(activity: Activity): Intent {
        repeat(300) {
            idle()
            shadowOf(activity).nextStartedActivityForResult?.let { return it.intent }
        }
        throw AssertionError("no browser opened; the screen shows ${screenTexts(activity)}")
    }

    /**
     * The main looper's work done, then a layout pass of the screens, as the Compose test rule does when it waits for
     * idle: a node whose change cannot resize the window (a row added to a list) is laid out when the window draws,
     * and Robolectric draws none.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        if (::screen.isInitialized) views(screen).flatMap { all(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        Thread.sleep(20)
    }

    /** The views on screen: the activity's content and the dialogs shown over it. */
    private fun views(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun screenTexts(activity: Activity): List<String> = views(activity).flatMap { nodes(it) }.flatMap { texts(it) }

    /** Waits until a node showing [text] is on screen and returns it. */
    private fun waitFor(activity: Activity, text: String, attempts: Int = 200): SemanticsNode {
        repeat(attempts) {
            idle()
            views(activity).flatMap { nodes(it) }.firstOrNull { text in texts(it) }?.let { return it }
        }
        throw AssertionError("\"$text\" not on screen; it shows ${screenTexts(activity)}")
    }

    /** Waits until the texts on screen satisfy [shown]. */
    private fun waitFor(activity: Activity, shown: (List<String>) -> Boolean) {
        repeat(300) { idle(); if (shown(screenTexts(activity))) return }
        throw AssertionError("the screen shows ${screenTexts(activity)}")
    }

    /** Clicks the clickable node that holds [text]. */
    private fun click(activity: Activity, text: String) {
        waitFor(activity, text)
        views(activity).flatMap { nodes(it) }
            .last { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { node -> texts(node) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Waits until a node described as [description] (an icon, an image) is on screen. */
    private fun waitForDescription(activity: Activity, description: String) {
        repeat(300) {
            idle()
            if (views(activity).flatMap { nodes(it) }.any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) return
        }
        throw AssertionError("nothing described as \"$description\" on screen; it shows ${screenTexts(activity)}")
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
