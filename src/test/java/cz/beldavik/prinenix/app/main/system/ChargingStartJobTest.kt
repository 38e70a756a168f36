package cz.beldavik.prinenix.app.main.system

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The delivered car's charging screen (route BatteryCharging) from the program's start: signed in as SignInJobTest
 * does, the car's tab opened as its bottom-bar item does (as ChargingJobTest), then its charging card tapped. A class
 * of its own (a JVM of its own in the build): a second start in the same JVM may find the screen empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChargingStartJobTest : JobScreen() {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /**
     * The charging card opens the charging screen; the stand-in's car is plugged in under its charge limit, so the
     * screen's button offers to start charging: pressed, the car charges at the stand-in and the button waits,
     * disabled, for the car to report it.
     */
    @Test
    fun `the charging screen's start button starts charging the car`() {
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        click(activity, activity.getString(app.R.string.charging_button_start))
        repeat(300) { if (!car.charging) idle() }
        assertTrue(car.charging)
        assertTrue(waitUntil { views(activity).flatMap { nodes(it) }.any {
            it.config.getOrNull(SemanticsProperties.TestTag) == "battery_charging_bottom_button" && SemanticsProperties.Disabled in it.config } })
    }
}
