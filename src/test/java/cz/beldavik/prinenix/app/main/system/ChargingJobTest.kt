package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The delivered car's charging card (route DeliveredInspect, the car's bottom-bar tab) from the program's start: signed
 * in as SignInJobTest does (the user's car, a delivered one, chosen), the tab opened through the app's own action
 * (app.deeplink5.DeliveredInspectAction, as the bar's car tab runs it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChargingJobTest : JobScreen() {

    override fun stop() {
        // The view models cleared as a finished activity clears them: their collections end before the car is forgotten
        (screen as? androidx.activity.ComponentActivity)?.viewModelStore?.clear()
        // The preferences' data store is built once for the process: a later test's fresh install would find this
        // test's car still selected and skip loading it
        runBlocking { (GlobalContext.get().get<app.modules4.ScanConfig>() as garage.render.VehicleIdentifierRepository).clearIdentifiers() }
        super.stop()
    }

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /** Signed in, the delivered car's tab opened as its bottom-bar item does. */
    private fun openCar(): Activity {
        val activity = signIn()
        GlobalContext.get().get<app.deeplink5.DeliveredInspectAction>().invoke()
        idle()
        return activity
    }

    /**
     * The car's tab shows the car's name over its cards, and the charging card the battery's level and range as the
     * stand-in's car reports them (plugged in, not charging).
     */
    @Test
    fun `the charging card shows the car's battery level`() {
        val activity = openCar()
        waitFor(activity, car.name!!)
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        waitFor(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
    }
}
