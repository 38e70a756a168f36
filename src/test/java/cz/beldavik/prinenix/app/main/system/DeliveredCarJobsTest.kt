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
import java.security.Security
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The delivered car's screen (route DeliveredInspect, the car's bottom-bar tab) from the program's start: signed in as
 * SignInJobTest does (the user's car, a delivered one, chosen), the tab opened through the app's own action
 * (app.deeplink5.DeliveredInspectAction, as the bar's car tab runs it), then its cards used as the user does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeliveredCarJobsTest {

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
        lastActivity?.let { (it as androidx.activity.ComponentActivity).viewModelStore.clear() }
        // The preferences' data store is built once for the process: a later test's fresh install would find this
        // test's car still selected and skip loading it
        runBlocking { (GlobalContext.get().get<app.modules4.ScanConfig>() as garage.render.VehicleIdentifierRepository).clearIdentifiers() }
        // The app's MQTT connection ends as its process would: the next start's client (of the same installation id)
        // takes the broker's session over, and this application's client must not take it back
        GlobalContext.get().get<app.mqtt.MqttConnectionManager>().let { it.coroutineContext[kotlinx.coroutines.Job]?.cancel(); runCatching { it.client?.disconnectForcibly(0, 1000) } }
        stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        BackendStandIn.stop()
    }

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /** Signed in, the delivered car's tab opened as its bottom-bar item does. */
    private fun openCar(): Activity {
        val activity = signIn()
        GlobalContext.get().get<app.deeplink5.DeliveredInspectAction>().invoke()
        idle()
        return activity
    }

    /** The car's status as the stand-in holds it: unlocked there, the status card shows it unlocked. */
    @Test
    fun `the delivered car's screen shows the car's lock status`() {
        car.locked = false
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        assertFalse(car.locked)
    }

    /**
     * The lock: the status card's switch asks for the S-PIN (the entry over the car's tab); the user types the
     * account's S-PIN, the stand-in's car locks and the card shows the lock sent (locking), then locked once the backend
     * reports the lock done.
     */
    @Test
    fun `the status card's switch locks the car with the S-PIN`() {
        car.locked = false
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        clickTag(activity, "vehicle_status_card_switch")
        val owner = BackendStandIn.state.accounts.single { car in BackendStandIn.state.garage[it.id].orEmpty() }
        owner.spin.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity, activity.getString(app.R.string.operation_status_lock))
        assertTrue(car.locked)
        // The backend reports the lock done (its operation request over MQTT): the card reads the car's new status
        waitFor(activity, activity.getString(app.R.string.lock_status_locked))
    }

    /**
     * A wrong S-PIN: the stand-in's verification answers it wrong with the tries left; the entry shows the tries left
     * and stays open, and the stand-in's car stays unlocked.
     */
    @Test
    fun `a wrong S-PIN shows the tries left and leaves the car unlocked`() {
        car.locked = false
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        clickTag(activity, "vehicle_status_card_switch")
        owner().spin.map { (it - '0' + 1) % 10 }.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity, activity.resources.getQuantityString(app.R.plurals.biometric_auth_spin_entry_attempts_remaining_message, 2))
        assertFalse(car.locked)
    }

    /** The unlock: the locked car's switch switched off, the account's S-PIN typed; the stand-in's car unlocks. */
    @Test
    fun `the status card's switch unlocks the locked car with the S-PIN`() {
        car.locked = true
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_locked))
        clickTag(activity, "vehicle_status_card_switch")
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity, activity.getString(app.R.string.operation_status_unlock))
        assertFalse(car.locked)
    }

    /**
     * Honk and flash: the car's quick actions (the car offers it) under the tab's header; the user presses honk, the
     * app sends the car's parked position with the mode, and the stand-in's car honks and flashes.
     */
    @Test
    fun `the car's quick actions honk and flash the car`() {
        val activity = openCar()
        click(activity, activity.getString(app.R.string.hom))
        for (i in 0 until 300) { idle(); if (car.signals.isNotEmpty()) break }
        assertEquals(listOf("HONK_AND_FLASH"), car.signals)
    }

    /** The account that owns the car (its S-PIN). */
    private fun owner() = BackendStandIn.state.accounts.single { car in BackendStandIn.state.garage[it.id].orEmpty() }

    /**
     * The departure card: of the car's departure timers (as the planner set them, every day) the enabled one is the next
     * departure the stand-in reports; the card shows its time under the next departure's tag, not the switched-off one.
     */
    @Test
    fun `the departure card shows the car's next departure`() {
        val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        car.departureTimers += mapOf("id" to 1, "time" to "06:15", "type" to "RECURRING", "enabled" to false, "recurringOn" to everyDay)
        car.departureTimers += mapOf("id" to 2, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true, "recurringOn" to everyDay)
        val activity = openCar()
        val next = waitForTag(activity, activity.getString(app.R.string.departure_timer_next) + "_title")
        assertTrue(texts(next).toString(), texts(next).single().startsWith("7:30"))
        assertFalse(screenTexts(activity).any { it.startsWith("6:15") })
    }

    /**
     * From the start: the rooted-device warning closed and the signed-out start screen's login pressed; the sign-in
     * service opens in a custom tab, the user signs in there, it redirects back into the app and the tab closes.
     * Returns once home shows.
     */
    private var lastActivity: Activity? = null

    private fun signIn(): Activity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        lastActivity = activity
        // A crash ends the process through Crashlytics' handler without a word: its trace is printed first
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> e.printStackTrace(); crashHandler?.uncaughtException(thread, e) }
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

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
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

    /** Clicks the node tagged [tag] (the last one, a dialog's over the activity's), once it is on screen. */
    private fun clickTag(activity: Activity, tag: String) {
        repeat(300) {
            idle()
            views(activity).flatMap { nodes(it) }.lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config }
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); idle(); return }
        }
        throw AssertionError("nothing tagged \"$tag\" to click; the screen shows ${screenTexts(activity)}")
    }

    /** Waits until a node tagged [tag] shows a text and returns it. */
    private fun waitForTag(activity: Activity, tag: String): SemanticsNode {
        repeat(300) {
            idle()
            views(activity).flatMap { nodes(it) }
                .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag && texts(it).any { text -> text.isNotEmpty() } }
                ?.let { return it }
        }
        throw AssertionError("nothing tagged \"$tag\" on screen; it shows ${screenTexts(activity)}")
    }

    /** Waits until a node described as [description] (an icon, an image) is on screen. */
    private fun waitForDescription(activity: Activity, description: String) {
        repeat(300) {
            idle()
            if (views(activity).flatMap { nodes(it) }.any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) return
        }
        throw AssertionError("nothing described as \"$description\" on screen; it shows ${screenTexts(activity)}")
    }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
