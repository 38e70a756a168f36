package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The vehicle and feature screens' jobs, each from the program's start: signed in as SignInJobTest does, then the
 * screen opened as the app's code opens it (its route through the app's navigator).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureScreensJobTest : JobScreen() {

    @Test
    fun `the delivered car's details rename the car`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.VehicleDetails)
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // The car's rows as the stand-in holds it
        waitFor(activity, activity.getString(app.R.string.certificate_carnet_vehicleTitle))
        waitFor(activity, car.vin)
        waitFor(activity, car.licensePlate!!)
        // Its name's row opens the name editor with the car's name; the new name is saved
        click(activity, car.name!!)
        waitFor(activity, activity.getString(app.R.string.vehicle_hint))
        type(activity, car.name!!, "Family car")
        click(activity, activity.getString(app.R.string.save))
        repeat(200) { if (car.name != "Family car") idle() }
        assertEquals("the stand-in stores the new name", "Family car", car.name)
        // Back on the details, which show the new name
        waitFor(activity, activity.getString(app.R.string.certificate_carnet_vehicleTitle))
        waitFor(activity, "Family car", attempts = 600)
    }

    /** Types [value] into the text field that shows [current]. */
    private fun type(activity: Activity, current: String, value: String) {
        repeat(200) {
            idle()
            views(activity).flatMap { nodes(it) }.firstOrNull {
                SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.EditableText)?.text == current
            }?.let { it.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value)); idle(); return }
        }
        throw AssertionError("no text field shows \"$current\"; the screen shows ${screenTexts(activity)}")
    }
}
