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
 * The signed-in jobs outside the home screen's car card, each from the program's start: signed in as SignInJobTest
 * does, then the tab or screen opened as the app's code does (the tabs' bar is drawn by no screen yet, so a tab is
 * opened through the app's navigator).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapsJobsTest {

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
        // The maps tab's view models end with the activity (their collections go on otherwise)
        (currentActivity as androidx.activity.ComponentActivity?)?.viewModelStore?.clear()
        stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        BackendStandIn.stop()
    }

    /**
     * The app's navigator: the tabs' bar (app.screens2.MainNavigation.BottomNavBar) is drawn by no screen yet, so a tab
     * or a screen that no control on screen reaches is opened as the app's code opens it.
     */
    private fun navigator() = GlobalContext.get().get<app.flags3.Navigator>()

    @Test
    fun `a place typed in the maps tab's search shows the stand-in's places, the one picked kept as a recent place`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        mapCameraAt(50.0870, 14.4210)
        val search = activity.getString(app.R.string.place_search_label)
        click(activity, search)
        setText(activity, "maps_search_input", "Charging")
        // The stand-in's place whose name holds the text, suggested near the map's camera
        val place = "Charging Hub Karlin, Thamova 12, 186 00 Prague"
        click(activity, place)
        // Back on the maps tab, its search bar (naming the picked place) opens the search again, the picked place
        // among the recent places
        click(activity, place)
        waitFor(activity) { texts -> activity.getString(2131887480) in texts && place in texts }
    }

    @Test
    fun `the chargers' map route opens the maps tab with the chargers selected`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        // As the range card's charger search (app.mapscreen.StationTypeHandler) opens it
        navigator().navigateTo(app.analytics3.ActionKind.MapChargers)
        waitFor(activity, activity.getString(app.R.string.place_search_label))
        // The maps section's places are searched for chargers, the map's selected feature the chargers
        val places = GlobalContext.get().get<app.places.ChargerSource>(
            org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name)) as app.poi2.PlacesRepository
        repeat(200) { if (places.selectedItemId.value == null) idle() }
        assertEquals(app.places2.PlaceCategory.Chargers, places.selectedItemId.value)
        assertEquals(maps.MapFeature.Charger, GlobalContext.get().get<app.toggle.PreferenceStateHolder>().readOnlyState.value)
    }

    @Test
    fun `the chargers' map route shows the stand-in's chargers around the map's camera on the map`() {
        signIn()
        mapCameraAt(50.0870, 14.4210)
        navigator().navigateTo(app.analytics3.ActionKind.MapChargers)
        // The map's markers (its items, which app.map2.MapScreen draws): each charger with its free of all charge points
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        val markers = items.state.value.map { (it as map.overlay.Charger).let { c -> "${c.id} ${c.availability}" } }
        assertEquals(listOf("pl-charge-1 2/2", "pl-charge-2 1/2"), markers.sorted())
    }

    @Test
    fun `a suggestion picked in the maps tab's search is the place its search bar then shows`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        mapCameraAt(50.0870, 14.4210)
        click(activity, activity.getString(app.R.string.place_search_label))
        setText(activity, "maps_search_input", "Smichov")
        val place = "Fast Charge Smichov, Plzenska 8, 150 00 Prague"
        click(activity, place)
        // Back on the maps tab: the search bar names the picked place, with its clear button
        waitFor(activity) { texts -> place in texts && "\u2715" in texts }
    }

    /**
     * The maps tab's map reports where its camera stopped, as app.map2.MapScreen hands the Google map's camera to its
     * view model (onMapCenter): the Google map itself needs Play services, which the device under Robolectric lacks.
     */
    private fun mapCameraAt(latitude: Double, longitude: Double) {
        val mapViewModel = GlobalContext.get().get<app.filter2.FilterItemsViewModel>(
            org.koin.core.qualifier.named(mapscreen.MapViewModel::class.simpleName + app.di32.MapsSettings.mapsSection.name))
        mapViewModel.onMapCenter(map.overlay.CameraPosition(map.overlay.GeoLocation(latitude, longitude), 13f, false, 5000))
    }

    /**
     * From the start: the rooted-device warning closed and the signed-out start screen's login pressed; the sign-in
     * service opens in a custom tab, the user signs in there, it redirects back into the app and the tab closes.
     * Returns once home shows.
     */
    private fun signIn(): Activity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        currentActivity = activity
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

    /** The main thread's due work, then the window drawn as the display draws it each frame (Compose lays out there). */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.forEach { draw(it) }
        currentActivity?.window?.decorView?.let { draw(it) }
        Thread.sleep(20)
    }

    private var currentActivity: Activity? = null
    private var frame: android.graphics.Bitmap? = null

    private fun draw(view: View) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = frame?.takeIf { it.width == view.width && it.height == view.height }
            ?: android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888).also { frame = it }
        view.draw(android.graphics.Canvas(bitmap))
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

    /** Types [text] into the text field tagged [tag], as the keyboard does. */
    private fun setText(activity: Activity, tag: String, text: String) {
        var field: SemanticsNode? = null
        repeat(300) { if (field == null) { idle(); field = views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } } }
        field ?: throw AssertionError("no field \"$tag\" on screen; it shows ${screenTexts(activity)}")
        nodes(field!!).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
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

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
