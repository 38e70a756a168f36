package cz.beldavik.prinenix.app.main.system

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.permission3.PairingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import registry.DefaultVehicleRegistry
import standin.car.GenXCar
import technology.veltenor.cat.genx.ConnectionState
import widgets.PairingQrScanner

/**
 * Pairing the chosen car with the phone over Bluetooth, from the program's start: the settings tab's remote parking
 * row opens the pairing screen (its help the QR code's information), whose "start pairing" scans the car's QR code
 * (handed to the scanner as its camera would, the car stand-in's code of the chosen car); the car paired, the screen
 * shows its link connected, its open shows the car's own screen (its VIN; its close returns), and the pairing removed (unpair, confirmed) leaves no car paired.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteParkingPairingJobTest : JobScreen() {

    @Test
    fun `the settings' remote parking row pairs the car by its QR code, connects its link and removes the pairing`() {
        val activity = signIn()
        // The permissions the pairing asks for, granted by the user
        shadowOf(activity.application).grantPermissions(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
        )
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.settings_recognition_parking_title))
        val start = activity.getString(app.R.string.pairing_start)
        waitFor(activity, start)
        val viewModel = { entryViewModels(activity).filterIsInstance<PairingViewModel>().first() }
        assertTrue("the chosen car", waitUntil { viewModel().currentState.vehicleVin != null })
        val vin = viewModel().currentState.vehicleVin!!.value
        // Its help opens the QR code's information; back returns to the pairing
        click(activity, activity.getString(app.R.string.pairing_help))
        waitFor(activity, activity.getString(app.R.string.enrollment_info_title))
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor(activity, start)

        // Start pairing opens the scanner, which reads the car's QR code
        click(activity, start)
        assertTrue("the scanner", waitUntil { PairingQrScanner.isScanning.value })
        PairingQrScanner.onCodeScanned(GenXCar.qrCode(vin))
        // The car paired and its link connected: the screen says so and offers to unpair it
        waitFor(activity, activity.getString(app.R.string.pairing_connected), attempts = 500)
        val registry = GlobalContext.get().get<DefaultVehicleRegistry>()
        assertEquals(setOf(vin), registry.pairedVehicleIds.value)

        // Open shows the car's own screen (its VIN and link); its close returns to the pairing
        click(activity, activity.getString(app.R.string.pairing_open))
        assertTrue("the car's screen", waitUntil { shownViews(activity).any { it is TextView && vin in it.text } })
        shownViews(activity).filterIsInstance<Button>().first { it.text == "Close" }.performClick()
        waitFor(activity, activity.getString(app.R.string.pairing_open))
        assertTrue("the car's screen closed", shownViews(activity).none { it is TextView && vin in it.text })

        // Unpair asks first; confirmed, the pairing is removed
        click(activity, activity.getString(app.R.string.pairing_unpair))
        waitFor(activity, activity.getString(app.R.string.pairing_remove_title))
        click(activity, activity.getString(app.R.string.pairing_unpair))
        waitFor(activity, activity.getString(app.R.string.pairing_removed))
        assertTrue("no car paired", waitUntil { registry.pairedVehicleIds.value.isEmpty() })
        waitFor(activity, activity.getString(app.R.string.pairing_failed_title))
    }

    @Test
    fun `leaving the pairing screen closes the car's link it opened`() {
        val activity = signIn()
        shadowOf(activity.application).grantPermissions(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
        )
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.settings_recognition_parking_title))
        val start = activity.getString(app.R.string.pairing_start)
        waitFor(activity, start)
        val viewModel = { entryViewModels(activity).filterIsInstance<PairingViewModel>().first() }
        assertTrue("the chosen car", waitUntil { viewModel().currentState.vehicleVin != null })
        val vin = viewModel().currentState.vehicleVin!!.value
        click(activity, start)
        assertTrue("the scanner", waitUntil { PairingQrScanner.isScanning.value })
        PairingQrScanner.onCodeScanned(GenXCar.qrCode(vin))
        waitFor(activity, activity.getString(app.R.string.pairing_connected), attempts = 500)
        val link = GlobalContext.get().get<DefaultVehicleRegistry>().getVehicle(vin, null)!!.connectionState
        assertEquals(ConnectionState.CONNECTED, link.value)

        // Back leaves the screen: the link it connected is closed, the car only in range
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue("the link closed", waitUntil { link.value == ConnectionState.REACHABLE })
    }

    /** The activity's views shown (the car SDK's screen is a view of its own, not composed). */
    private fun shownViews(activity: android.app.Activity): List<View> {
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
        return all(activity.window.decorView).filter { it.isShown }
    }
}
