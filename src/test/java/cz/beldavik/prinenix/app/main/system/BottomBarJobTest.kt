package cz.beldavik.prinenix.app.main.system

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties.TestTag
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The main screen's bottom bar after sign-in (as SignInJobTest signs in): the bar shows its tabs on the signed-in
 * home with the home tab selected (its label shown), and pressing the last tab (settings, for a signed-in user
 * outside the demo) opens the settings tab, whose label the bar then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomBarJobTest : JobScreen() {

    @Test
    fun `the bottom bar shows on home and its settings tab opens the settings`() {
        val activity = signIn()
        assertTrue("the bar's home tab is selected", waitForText(activity, activity.getString(app.R.string.rpa_natv_bottom_nav_home_title)))
        // The bar's tabs: home, map, the car, discover and settings
        val tabs = views(activity).flatMap { nodes(it) }.mapNotNull { it.config.getOrNull(TestTag) }.filter { it.startsWith("navigation_action_") }
        assertEquals(listOf("navigation_action_0", "navigation_action_1", "navigation_action_2", "navigation_action_3", "navigation_action_4"), tabs)
        views(activity).flatMap { nodes(it) }.first { it.config.getOrNull(TestTag) == "navigation_action_4" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the settings tab shows", waitForText(activity, activity.getString(app.R.string.settings_appearance)))
        assertTrue("the bar's settings tab is selected", waitForText(activity, activity.getString(app.R.string.rpa_natv_bottom_nav_profile_title)))
    }

    /**
     * The signed-in user's car is a delivered one (the stand-in's, chosen at sign-in by its VIN): the home tab shows
     * that car's screen, its status card with the car's lock state as the stand-in holds it (locked) and its climate card.
     */
    @Test
    fun `the home tab shows the delivered car's screen for the delivered car`() {
        val car = BackendStandIn.state.garage.values.flatten().first()
        val activity = signIn()
        assertTrue(car.locked)
        assertTrue("the car's lock state shows", waitForText(activity, activity.getString(app.R.string.lock_status_locked)))
        assertTrue("its climate card shows the car's air conditioning (off)", waitForText(activity, activity.getString(app.R.string.air_conditioning_label_off)))
    }
}
