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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * What the job tests share: the program's start against the backend stand-in (the phone's keystore, the stand-in
 * started and stopped around each test), the sign-in through the custom tab, and the user's view of the screen (its
 * Compose nodes, read, waited for and clicked as the user does).
 */
abstract class JobScreen {

    companion object {
        // The phone's Android keystore, which the preferences' and the database's keys live in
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
    open fun stop() {
        // The frames due run first, as on the phone before the activity ends: the navigation's host sets its view model
        // store again on each recomposition, and a cleared store's fresh one fails a back's pending recomposition
        // ("ViewModelStore should be set before setGraph call")
        idle()
        // The view models cleared as a finished activity clears them: their collections end before the car is forgotten
        (screen as? androidx.activity.ComponentActivity)?.viewModelStore?.clear()
        // The app's MQTT connection ends as its process would: the next start's client (of the same installation id)
        // takes the broker's session over, and this application's client must not take it back. It ends
        // first: a screen's or view model's end unsubscribes its topics, and the last one's reconnect, still blocked in
        // its connect once the broker has stopped, would end the JVM
        GlobalContext.get().get<app.mqtt.MqttConnectionManager>().let { it.coroutineContext[kotlinx.coroutines.Job]?.cancel(); runCatching { it.client?.disconnectForcibly(0, 1000) } }
        // Compose's one UI dispatcher of the process (AndroidUiDispatcher.Main) runs a task once the main looper runs
        // its message: dropped with the looper's queue at the test's end, that dispatcher would wait for it for good, and
        // the next test's screens would not change (its start stays blank). The screens' compositions end (as the
        // activity's window goes) so that nothing of them resumes later, and the tasks due run now.
        screen?.findViewById<android.view.ViewGroup>(android.R.id.content)?.removeAllViews()
        idle()
        stopKoin()
        // The next test's start initializes WorkManager afresh, as a new process would
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        BackendStandIn.stop()
        // The preferences' data store, built once for the process, starts afresh for the next test as a new process's
        // would: a change that a screen's write left queued on the main looper (dropped with the looper's queue at the
        // test's end) holds its write lock for good, and the next start's first write (the environment that the sign-in
        // stores) would wait for ever
        // (Its file lies in this test's own data directory: the next test's store starts empty, without the car that this
        // test's home chose or the push token that it sent)
        val preferences = Class.forName("cz.beldavik.prinenix.app.main.system.StartModuleKt").getDeclaredField("preferences\$delegate")
            .apply { isAccessible = true }.get(null)
        preferences.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(preferences, null)
    }

    /** The started activity, whose screens [idle] lays out. */
    protected var screen: Activity? = null

    /** The started activity's controller (its pause and resume, as another app's screen over it and back). */
    protected var activityController: ActivityController<MainActivity>? = null

    /**
     * The program's start: MainActivity created, started and resumed. A crash ends the process through Crashlytics'
     * handler without a word: its trace is printed first. An earlier test's application (its Koin closed) may still
     * finish a background step here; on a phone its process is gone (as a write of its preferences' store into its
     * data folder, which Robolectric removed with that test).
     */
    protected fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen = controller.get()
        activityController = controller
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            e.printStackTrace()
            val earlierStore = e is java.io.FileNotFoundException && "/datastore/" in e.message.orEmpty()
            if (e !is org.koin.core.error.ClosedScopeException && !earlierStore) crashHandler?.uncaughtException(thread, e)
        }
        return controller
    }

    /**
     * From the start: the rooted-device warning closed and the signed-out start screen's login pressed; the sign-in
     * service opens in a custom tab, the user signs in there, it redirects back into the app and the tab closes.
     * Returns the activity once [home] (by default the bottom bar's home tab, on either home: the delivered car's screen
     * or the ordered car's home, by the chosen car) shows.
     */
    protected fun signIn(home: (Activity) -> Unit = { waitFor(it, it.getString(app.R.string.rpa_natv_bottom_nav_home_title), 300) }): Activity {
        val controller = start()
        val activity = controller.get()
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
        // (the browser's redirect reaches the app through the manifest's filter for it)
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, redirect), 0)?.activityInfo?.name)
        controller.newIntent(Intent(Intent.ACTION_VIEW, redirect))
        shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null)
        home(activity)
        return activity
    }

    /** Signed in, the delivered car's tab opened as its bottom-bar item does (app.deeplink5.DeliveredInspectAction). */
    protected fun openCar(): Activity {
        val activity = signIn()
        GlobalContext.get().get<app.deeplink5.DeliveredInspectAction>().invoke()
        idle()
        return activity
    }

    /** A browser with custom tabs on the device, as the platform has one. */
    protected fun installBrowser() {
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

    /** The browser intent the app starts for a result (not a permission request, also started for a result). */
    protected fun waitForBrowser(activity: Activity): Intent {
        repeat(300) {
            idle()
            shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.data != null }?.let { return it }
        }
        throw AssertionError("no browser opened; the screen shows ${screenTexts(activity)}")
    }

    /**
     * The app's navigator: a tab or a screen that no control on screen reaches is opened as the app's code opens it
     * (the tabs' bar, app.screens2.MainNavigation.BottomNavBar, sends a tab's navigation here).
     */
    protected fun navigator() = GlobalContext.get().get<app.flags3.Navigator>()

    /**
     * Runs the main looper's due tasks, a bounded number (an infinite animation, such as a card's shimmer, posts a
     * frame each frame, so the looper is never idle then), then measures and lays out the Compose roots of [screen]
     * (as the Compose test rule does before it reads the screen): under Robolectric, which draws no window, a compose
     * view that only asks to be drawn again is measured by nothing else, so a lazy list's or a pager's rows, composed as
     * it is measured, would not come for data loaded later.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    protected open fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle && tasks++ < 500) looper.runOneTask()
        screen?.let { activity -> views(activity).flatMap { all(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() } }
        Thread.sleep(20)
    }

    /** The view models of the navigation's entries (each entry's store, which the activity's navigation model holds). */
    protected fun entryViewModels(activity: Activity): List<Any> {
        val stores = (activity as androidx.activity.ComponentActivity).viewModelStore
        val owner = stores.keys().map { stores[it] }.first { it is androidx.navigation.NavViewModelStoreProvider }
        return org.robolectric.util.ReflectionHelpers.getField<Map<String, androidx.lifecycle.ViewModelStore>>(owner, "viewModelStores").values
            .flatMap { store -> store.keys().mapNotNull { store[it] } }
    }

    /** The views on screen: the activity's content and the dialogs shown over it. */
    protected fun views(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    protected fun screenTexts(activity: Activity): List<String> = views(activity).flatMap { nodes(it) }.flatMap { texts(it) }

    /** Waits until a node showing [text] is on screen and returns it. */
    protected fun waitFor(activity: Activity, text: String, attempts: Int = 200): SemanticsNode {
        repeat(attempts) {
            idle()
            views(activity).flatMap { nodes(it) }.firstOrNull { text in texts(it) }?.let { return it }
        }
        throw AssertionError("\"$text\" not on screen; it shows ${screenTexts(activity)}")
    }

    /** Waits until the texts on screen satisfy [shown]. */
    protected fun waitFor(activity: Activity, shown: (List<String>) -> Boolean) {
        repeat(300) { idle(); if (shown(screenTexts(activity))) return }
        throw AssertionError("the screen shows ${screenTexts(activity)}")
    }

    /** Whether [text] shows on screen within the wait (the texts on screen printed if not). */
    protected fun waitForText(activity: Activity, text: String): Boolean {
        if (waitUntil { text in screenTexts(activity) }) return true
        println("\"$text\" not on screen; it shows ${screenTexts(activity)}")
        return false
    }

    /** Whether [condition] holds within [attempts] idle steps. */
    protected fun waitUntil(attempts: Int = 300, condition: () -> Boolean): Boolean {
        repeat(attempts) { idle(); if (condition()) return true }
        return false
    }

    /** Clicks the clickable node that holds [text]. */
    protected fun click(activity: Activity, text: String) {
        waitFor(activity, text)
        // (the text may show before the node that makes it clickable is composed)
        repeat(200) {
            views(activity).flatMap { nodes(it) }
                .lastOrNull { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { node -> texts(node) } }
                ?.let { if (tap(it)) return }
            idle()
        }
        throw untapped(activity, "no clickable \"$text\" on screen")
    }

    /**
     * Clicks the clickable node that holds [text] in the screen's lists (a lazy list composes its rows only once in
     * view, and rows loaded above it move it): scrolled from the top down a step at a time, again while the rows load.
     */
    protected fun clickInList(activity: Activity, text: String) {
        repeat(40) {
            for (step in 0..15) {
                idle()
                views(activity).flatMap { nodes(it) }
                    .lastOrNull { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { node -> texts(node) } }
                    ?.let { if (tap(it)) return }
                views(activity).flatMap { nodes(it) }.filter { SemanticsActions.ScrollBy in it.config }
                    .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, if (step == 0) -100_000f else 300f) }
            }
        }
        throw untapped(activity, "\"$text\" not in the screen's lists")
    }

    /**
     * Taps the settings tab's row that holds [text] until [shown] (the choice it opens in place) shows: scrolled to the
     * row, the tab's scroll back to its top (MainViewModel's shouldScrollUp), cut short by that scroll, runs again when
     * the list's state changes and takes the row, with the choice, out of view; it is waited for, else the row tapped again.
     */
    protected fun clickInSettings(activity: Activity, text: String, shown: String) {
        val scrollingUp = { entryViewModels(activity).filterIsInstance<app.main.viewmodel.MainViewModel>().any { it.currentState().shouldScrollUp } }
        repeat(5) {
            if (shown in screenTexts(activity)) return
            waitUntil { !scrollingUp() }
            clickInList(activity, text)
            waitUntil(50) { shown in screenTexts(activity) }
        }
    }

    /** Picks [option] in the choice that the settings tab's row holding [text] opens, again until [picked] holds (as above). */
    protected fun pickInSettings(activity: Activity, text: String, option: String, picked: () -> Boolean) {
        repeat(5) {
            if (picked()) return
            clickInSettings(activity, text, option)
            runCatching { click(activity, option) }
            waitUntil(200) { picked() }
        }
    }

    /** Whether [text] shows, the screen's lists scrolled down a step at a time to find it. */
    protected fun shownInList(activity: Activity, text: String, count: Int = 1): Boolean = waitUntil {
        screenTexts(activity).count { it == text } >= count || views(activity).flatMap { nodes(it) }.filter { SemanticsActions.ScrollBy in it.config }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }.let { false } }

    /** Clicks the node tagged [tag] (a bar's tab, a switch) once it is on screen. */
    protected fun clickTag(activity: Activity, tag: String) {
        repeat(300) {
            idle()
            views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config }
                ?.let { if (tap(it)) return }
        }
        throw untapped(activity, "nothing tagged \"$tag\" on screen")
    }

    /** The disabled node that the last of [click], [clickInList] and [clickTag] found and could not tap. */
    private var disabled: SemanticsNode? = null

    /** Runs [node]'s click as the user's tap does: not on a disabled control, which takes no tap (noted for the failure). */
    private fun tap(node: SemanticsNode): Boolean {
        if (SemanticsProperties.Disabled in node.config) { disabled = node; return false }
        disabled = null
        node.config[SemanticsActions.OnClick].action!!.invoke(); idle(); return true
    }

    /** The failure of a click: the node found but disabled throughout, if so, else [message]; with the screen's texts. */
    private fun untapped(activity: Activity, message: String) = AssertionError((disabled?.let { node ->
        "the node ${nodes(node).flatMap { texts(it) }} (tag ${node.config.getOrNull(SemanticsProperties.TestTag)}) stays disabled"
    } ?: message) + "; it shows ${screenTexts(activity)}").also { disabled = null }

    /** Taps [words] in a text on screen where its layout puts them (a link in a text has no semantics action of its own). */
    protected fun tapText(activity: Activity, words: String) {
        waitFor(activity) { texts -> texts.any { words in it } }
        val (view, node) = views(activity).flatMap { view -> nodes(view).map { view to it } }.last { (_, node) -> texts(node).any { words in it } }
        val layout = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        val box = layout.first().getBoundingBox(layout.first().layoutInput.text.text.indexOf(words) + 1)
        val at = node.positionInWindow + box.center
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, action, at.x, at.y, 0))
            idle()
        }
    }

    /** Waits until a node described as [description] (an icon, an image) is on screen. */
    protected fun waitForDescription(activity: Activity, description: String) {
        repeat(300) {
            idle()
            if (views(activity).flatMap { nodes(it) }.any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) return
        }
        throw AssertionError("nothing described as \"$description\" on screen; it shows ${screenTexts(activity)}")
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    protected fun texts(view: View): List<String> = nodes(view).flatMap { texts(it) }

    protected fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    protected fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
