package cz.beldavik.prinenix.app.main.system

import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The signed-in user's jobs, each from the program's start: signed in as SignInJobTest does (the rooted-device warning
 * closed, the start screen's login, the sign-in service's redirect handed back), then driven from the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInJobsTest : JobScreen() {

    /**
     * The settings tab of a signed-in user (it reads the chosen car's capabilities): the units row's choice is stored
     * and sent to the account, whose preferences the backend keeps.
     */
    @Test
    fun `the settings tab's units row sends the imperial units to the account`() {
        val activity = signIn()
        navigator().navigateToSettings()
        click(activity, activity.getString(app.R.string.settings_units_metric))
        click(activity, activity.getString(app.R.string.settings_units_imperial_uk))
        val account = BackendStandIn.state.accounts.first()
        repeat(200) { if (account.unitId == "METRIC") idle() }
        assertEquals("IMPERIAL_UK", account.unitId)
        waitFor(activity, activity.getString(app.R.string.settings_units_imperial_uk))
    }
}
