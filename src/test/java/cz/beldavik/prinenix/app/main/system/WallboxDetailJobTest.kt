package cz.beldavik.prinenix.app.main.system

import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The wallboxes flow (the charging service's, entered from the multi-charge SDK's own screens, so opened through the
 * app's navigator): a wallbox's Show details opens its detail, the detail its settings, the settings' firmware row the
 * firmware update, whose Update installs the offered firmware at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallboxDetailJobTest : JobScreen() {

    @Test
    fun `a wallbox's details open its settings, whose firmware row installs the offered update`() {
        val box = BackendStandIn.state.wallboxes.first().apply { id = "station-1"; owner = BackendStandIn.state.accounts.first().id }
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.ZensaniaWallboxesFlow)
        waitFor(activity, box.name, attempts = 1000)
        click(activity, activity.getString(app.R.string.privorio_go_to_detail_button))
        // The detail: the wallbox's status and authentication as the stand-in reports them
        waitFor(activity) { texts -> "Ready to charge" in texts && "Free charging" in texts }
        click(activity, activity.getString(app.R.string.privorio_go_settings))
        // The settings: the wallbox's name and its offered firmware
        val offered = "${activity.getString(app.R.string.privorio_firmware_update_available)} ${box.availableFirmware}"
        waitFor(activity) { texts -> box.name in texts && offered in texts }
        click(activity, offered)
        // The firmware update: the offered version, installed by its Update button
        waitFor(activity, "${activity.getString(app.R.string.firmware_new_version)} 1.5.0", attempts = 300)
        click(activity, activity.getString(app.R.string.firmware_update_button))
        assertTrue("the stand-in installs the offered firmware", waitUntil { box.firmwareVersion == "1.5.0" && box.availableFirmware == null })
    }
}
