package cz.beldavik.prinenix.app.main.system

import android.app.Activity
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The jobs that the demo garage offers, each from the program's start: the rooted-device warning is closed, the
 * start screen's demo button and the demo onboarding's continue open the demo garage (as DemoOnboardingJobTest).
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: under Robolectric's default (320 x 470 dp) the bottom bar leaves the settings tab's last rows
// (the legal documents) outside its list
@Config(application = MainApplication::class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoJobsTest {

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

    /** The program's start up to the demo garage. */
    private fun demoGarage(): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A crash ends the process through Crashlytics' handler without a word: its trace is printed first. An earlier
        // test's application (its Koin closed) may still finish a background step here; on a phone its process is gone.
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            e.printStackTrace()
            if (e !is org.koin.core.error.ClosedScopeException) crashHandler?.uncaughtException(thread, e)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The rooted-device warning (its consent, once given, is kept for the rest of the test run)
        val close = activity.getString(app.R.string.close_button_label)
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && close in texts(it.window!!.decorView) }?.let { click(it.window!!.decorView, close) }
        val demoButton = activity.getString(app.R.string.privorio_secondary_action)
        assertTrue("the start screen shows its demo button", waitFor(activity, demoButton))
        click(activity.window.decorView, demoButton)
        assertTrue("the demo onboarding shows", waitFor(activity, activity.getString(app.R.string.button_continue)))
        click(activity.window.decorView, activity.getString(app.R.string.button_continue))
        assertTrue("the demo garage shows", waitFor(activity, activity.getString(app.R.string.garage_add_car)))
        return activity
    }

    @Test
    fun `leaving the demo shows the start screen again`() {
        val activity = demoGarage()
        click(activity.window.decorView, activity.getString(app.R.string.back))
        assertTrue("the start screen shows its demo button again", waitFor(activity, activity.getString(app.R.string.privorio_secondary_action)))
    }

    @Test
    fun `the demo garage lists the demo account's car`() {
        val activity = demoGarage()
        // The demo's requests carry X-DEMO-MODE: the backend's demo session serves the demo account's garage
        assertTrue("the demo garage shows the demo car's name", waitForLaidOut(activity, "Demo SUV"))
        // Leaving the demo resets its data (the stored demo cars and their selection), as the tests that follow expect
        click(activity.window.decorView, activity.getString(app.R.string.back))
        assertTrue("the start screen shows again", waitFor(activity, activity.getString(app.R.string.privorio_secondary_action)))
    }

    /**
     * As [waitFor], each Compose root measured and laid out first (as the Compose test rule does before it reads the
     * screen): the demo cars are the pages of a pager, composed as it is measured, and under Robolectric a compose view
     * that only asks to be drawn again is measured by nothing else.
     */
    private fun waitForLaidOut(activity: Activity, text: String): Boolean {
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idle()
            layOut(activity.window.decorView)
            if (text in texts(activity.window.decorView)) return true
            Thread.sleep(20)
        }
        return waitFor(activity, text)
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(view: View) {
        when (view) {
            is RootForTest -> view.measureAndLayoutForTest()
            is android.view.ViewGroup -> (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
        }
    }

    /**
     * The app's navigator, where the tabs' bar (app.screens2.MainNavigation.BottomNavBar, pressed in BottomBarJobTest)
     * sends a tab's navigation.
     */
    private fun navigator() = org.koin.core.context.GlobalContext.get().get<app.flags3.Navigator>()

    @Test
    fun `the settings tab's appearance row offers the light and dark themes`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val appearance = activity.getString(app.R.string.settings_appearance)
        assertTrue("the settings tab shows", waitFor(activity, appearance))
        click(activity.window.decorView, appearance)
        assertTrue("the theme choice shows", waitFor(activity, activity.getString(app.R.string.settings_appearance_dark)))
    }

    @Test
    fun `the settings tab's language row opens the language list`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val language = activity.getString(app.R.string.app_language_title)
        assertTrue("the settings tab shows", waitFor(activity, language))
        click(activity.window.decorView, language)
        assertTrue("the language list shows", waitFor(activity, activity.getString(app.R.string.app_language_other)))
    }

    @Test
    fun `the settings tab's units row offers the imperial units`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val metric = activity.getString(app.R.string.settings_units_metric)
        assertTrue("the settings tab shows the metric units", waitFor(activity, metric))
        click(activity.window.decorView, metric)
        assertTrue("the units choice shows", waitFor(activity, activity.getString(app.R.string.settings_units_imperial_uk)))
    }

    @Test
    fun `the settings tab's legal documents row opens the legal documents`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val legal = activity.getString(app.R.string.settings_legal_documents)
        assertTrue("the settings tab shows", waitFor(activity, legal))
        click(activity.window.decorView, legal)
        assertTrue("the legal documents show the terms of use", waitFor(activity, activity.getString(app.R.string.legal_documents_terms_of_use)))
    }

    private fun click(view: View, text: String) {
        nodes(view).first { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { node -> texts(node) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(activity: Activity, text: String): Boolean {
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (text in texts(activity.window.decorView) || ShadowDialog.getShownDialogs().any { it.isShowing && text in texts(it.window!!.decorView) }) return true
            Thread.sleep(20)
        }
        println("texts on screen: " + texts(activity.window.decorView) + " dialogs " + ShadowDialog.getShownDialogs().map { d -> d.isShowing.toString() + d.window?.decorView?.let { texts(it) }.orEmpty() })
        return false
    }

    private fun texts(view: View): List<String> = nodes(view).flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
