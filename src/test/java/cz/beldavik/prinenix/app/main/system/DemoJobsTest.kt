package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.screens2.isDarkThemeActive
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The jobs that the demo garage offers, each from the program's start: the rooted-device warning is closed, the
 * start screen's demo button and the demo onboarding's continue open the demo garage (as DemoOnboardingJobTest).
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: under Robolectric's default (320 x 470 dp) the bottom bar leaves the settings tab's last rows
// (the legal documents) outside its list
@Config(application = MainApplication::class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoJobsTest : JobScreen() {

    /** The program's start up to the demo garage. */
    private fun demoGarage(): Activity {
        val activity = start().get()
        idle()
        // The rooted-device warning (its consent, once given, is kept for the rest of the test run)
        val close = activity.getString(app.R.string.close_button_label)
        if (close in screenTexts(activity)) click(activity, close)
        val demoButton = activity.getString(app.R.string.privorio_secondary_action)
        assertTrue("the start screen shows its demo button", waitForText(activity, demoButton))
        click(activity, demoButton)
        assertTrue("the demo onboarding shows", waitForText(activity, activity.getString(app.R.string.button_continue)))
        click(activity, activity.getString(app.R.string.button_continue))
        assertTrue("the demo garage shows", waitForText(activity, activity.getString(app.R.string.garage_add_car)))
        return activity
    }

    @Test
    fun `leaving the demo shows the start screen again`() {
        val activity = demoGarage()
        click(activity, activity.getString(app.R.string.back))
        assertTrue("the start screen shows its demo button again", waitForText(activity, activity.getString(app.R.string.privorio_secondary_action)))
    }

    @Test
    fun `the demo garage lists the demo account's car`() {
        val activity = demoGarage()
        // The demo's requests carry X-DEMO-MODE: the backend's demo session serves the demo account's garage
        // (the demo cars are the pages of a pager, composed as it is measured: idle() measures the Compose roots)
        assertTrue("the demo garage shows the demo car's name", waitForText(activity, "Demo SUV"))
        // Leaving the demo resets its data (the stored demo cars and their selection), as the tests that follow expect
        click(activity, activity.getString(app.R.string.back))
        assertTrue("the start screen shows again", waitForText(activity, activity.getString(app.R.string.privorio_secondary_action)))
    }

    @Test
    fun `the demo's add button leaves the demo and opens the VIN input`() {
        val activity = demoGarage()
        click(activity, activity.getString(app.R.string.garage_add_car))
        assertTrue("the VIN input shows", waitForText(activity, activity.getString(app.R.string.enrollment_tab_manual_input)))
        assertFalse("the demo is off", runBlocking { GlobalContext.get().get<app.demo.DemoFlagSource>().isDemoEnabled() })
    }

    @Test
    fun `the settings tab's appearance row offers the light and dark themes`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val appearance = activity.getString(app.R.string.settings_appearance)
        // (the appearance row is below the profile row and the garage card, out of view until the list scrolls to it)
        clickInSettings(activity, appearance, activity.getString(app.R.string.settings_appearance_dark))
        assertTrue("the theme choice shows", waitForText(activity, activity.getString(app.R.string.settings_appearance_dark)))
    }

    @Test
    fun `the dark theme picked in the settings tab's appearance row is applied`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val appearance = activity.getString(app.R.string.settings_appearance)
        // (the appearance row is below the profile row and the garage card, out of view until the list scrolls to it)
        pickInSettings(activity, appearance, activity.getString(app.R.string.settings_appearance_dark)) { activity.isDestroyed }
        // The app's night mode changed recreates the activity (it handles no uiMode change itself), now drawn dark
        assertTrue("the activity is recreated", waitUntil { activity.isDestroyed })
        val dark = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        screen = dark
        assertTrue("the content is drawn dark", waitUntil { isDarkThemeActive })
        // The appearance row's value beside the picker's option (the row showed Automatic before)
        val darkTheme = dark.getString(app.R.string.settings_appearance_dark)
        assertTrue("the appearance row shows the dark theme", shownInList(dark, darkTheme, 2))
        assertEquals("the demo account's theme at the stand-in", "DARK", BackendStandIn.state.demoAccount().theme)
    }

    @Test
    fun `the settings tab's language row opens the language list`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val language = activity.getString(app.R.string.app_language_title)
        assertTrue("the settings tab shows", shownInList(activity, language))
        // (in the list under the profile's section)
        clickInList(activity, language)
        assertTrue("the language list shows", waitForText(activity, activity.getString(app.R.string.app_language_other)))
    }

    @Test
    fun `a language picked from the settings tab's language list is applied`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val language = activity.getString(app.R.string.app_language_title)
        assertTrue("the settings tab shows", shownInList(activity, language))
        // (in the list under the profile's section)
        clickInList(activity, language)
        assertTrue("the language list shows", waitForText(activity, activity.getString(app.R.string.app_language_other)))
        clickInList(activity, "Deutsch")
        assertTrue("German is the app's language", waitUntil { AppCompatDelegate.getApplicationLocales()[0]?.language == "de" })
        activity.onBackPressed()
        // (the list back at its top: scrolled down to the row)
        assertTrue("the settings tab's language row shows it", waitUntil {
            views(activity).flatMap { nodes(it) }.filter { androidx.compose.ui.semantics.SemanticsActions.ScrollBy in it.config }
                .forEach { it.config[androidx.compose.ui.semantics.SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
            "Deutsch" in screenTexts(activity) })
    }

    @Test
    fun `the settings tab's units row offers the imperial units`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val metric = activity.getString(app.R.string.settings_units_metric)
        assertTrue("the settings tab shows the metric units", waitForText(activity, metric))
        clickInList(activity, metric)
        assertTrue("the units choice shows", waitForText(activity, activity.getString(app.R.string.settings_units_imperial_uk)))
    }

    @Test
    fun `the settings tab's legal documents row opens the legal documents`() {
        val activity = demoGarage()
        navigator().navigateToSettings()
        val legal = activity.getString(app.R.string.settings_legal_documents)
        clickInList(activity, legal)
        assertTrue("the legal documents show the terms of use", waitForText(activity, activity.getString(app.R.string.legal_documents_terms_of_use)))
    }

    @Test
    fun `a demo car tapped in the demo garage is the car the home shows`() {
        // The demo car's remote services (its status among them) licensed for a year
        BackendStandIn.state.licenseService("TMBDEMO00NE000001")
        val activity = demoGarage()
        // The demo garage lies over the home, which shows no car yet (its add-car button): the car tapped is chosen and
        // the garage closes onto the home, now the demo car's
        click(activity, "Demo SUV")
        assertTrue("the home's tab is selected", waitForText(activity, activity.getString(app.R.string.rpa_natv_bottom_nav_home_title)))
        val addCar = activity.getString(app.R.string.garage_add_car)
        assertTrue("the home shows the demo car", waitUntil { screenTexts(activity).let { "Demo SUV" in it && addCar !in it } })
        // Its status card shows the demo car's lock state (the stand-in's demo car is locked), also when the car's
        // details came only after its status was first asked for
        assertTrue("the home shows the demo car's status", waitForText(activity, activity.getString(app.R.string.lock_status_locked)))
    }
}
