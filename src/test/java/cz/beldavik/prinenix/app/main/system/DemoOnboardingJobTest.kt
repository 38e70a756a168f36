package cz.beldavik.prinenix.app.main.system

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The demo onboarding through the program's start: the rooted-device warning is closed (the user's consent is stored),
 * the program is started again, and on the signed-out start screen the second button opens the demo onboarding
 * screen, whose continue button opens the demo garage. (Closing the warning alone leaves it on screen: the rootCheck
 * route was opened over a cleared back stack, and its close is a back step.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoOnboardingJobTest : JobScreen() {

    @Test
    fun `the start screen's demo button opens the demo onboarding`() {
        val activity = start().get()
        // The rooted-device warning's close button: the user's consent to go on is stored and the start screen follows
        click(activity, activity.getString(app.R.string.close_button_label))
        val demoButton = activity.getString(app.R.string.privorio_secondary_action)
        assertTrue("the start screen shows its demo button", waitForText(activity, demoButton))
        click(activity, demoButton)
        val title = activity.getString(app.R.string.garage_demo_title)
        assertTrue("the demo onboarding shows its title", waitForText(activity, title))
        // Continue: the demo mode is on and the demo garage opens
        click(activity, activity.getString(app.R.string.button_continue))
        assertTrue("the demo garage shows its add-car button", waitForText(activity, activity.getString(app.R.string.garage_add_car)))
    }
}
