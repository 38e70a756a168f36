package app.subscription

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.compose3.AppLocalization
import app.registry.ServiceLocator
import app.testing.SignedInStandIn
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import kotlin.reflect.KClass

/** The subscribe flow (the SDK's SubscribeFlow, opened from the charging services): its first screen offers the tariffs. */
@RunWith(RobolectricTestRunner::class)
class SubscribeFlowJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * The flow's first screen (app.ui10.subscribeFlowScreen, as the SDK's flow host draws it with its locator: the
     * subscription backend's Retrofit over the stand-in) shows the tariff the stand-in offers.
     */
    @Test
    fun `the subscribe flow opens on the tariffs offered`() {
        val retrofit = SignedInStandIn().resultRetrofit()
        val locator = object : ServiceLocator {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> resolve(clazz: KClass<T>): T = if (clazz == Retrofit::class) retrofit as T else error("no $clazz")
        }
        // The flow opened for the user's car, as the charging services open it (app.screenflow.Subscribe's VIN)
        val vin = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().vin
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(AppLocalization.lokatorLocal provides locator) {
                app.ui10.subscribeFlowScreen(vin) {}
            }
        }
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val texts = { root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            .flatMap { n: SemanticsNode -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } } }
        val tariff = BackendStandIn.state.subscriptionTariffs.first()
        val deadline = System.currentTimeMillis() + 10_000
        while (tariff.name !in texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the tariff offered shows: ${texts()}", tariff.name in texts() && tariff.description in texts())
    }
}
