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
 * The demo onboarding through the program's start: the rooted-device warning is closed (the user's consent is stored),
 * the program is started again, and on the signed-out start screen the second button opens the demo onboarding
 * screen, whose continue button opens the demo garage. (Closing the warning alone leaves it on screen: the rootCheck
 * route was opened over a cleared back stack, and its close is a back step.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoOnboardingJobTest {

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

    @Test
    fun `the start screen's demo button opens the demo onboarding`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The rooted-device warning's close button: the user's consent to go on is stored and the start screen follows
        val warning = ShadowDialog.getShownDialogs().last().window!!.decorView
        click(warning, activity.getString(app.R.string.close_button_label))
        val demoButton = activity.getString(app.R.string.privorio_secondary_action)
        assertTrue("the start screen shows its demo button", waitFor(activity, demoButton))
        click(activity.window.decorView, demoButton)
        val title = activity.getString(app.R.string.garage_demo_title)
        assertTrue("the demo onboarding shows its title", waitFor(activity, title))
        // Continue: the demo mode is on and the demo garage opens
        click(activity.window.decorView, activity.getString(app.R.string.button_continue))
        assertTrue("the demo garage shows its add-car button", waitFor(activity, activity.getString(app.R.string.garage_add_car)))
    }

    private fun click(view: View, text: String) {
        nodes(view).first { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { node -> texts(node) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(activity: Activity, text: String): Boolean {
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (text in texts(activity.window.decorView)) return true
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
