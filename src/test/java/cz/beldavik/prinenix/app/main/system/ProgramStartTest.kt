package cz.beldavik.prinenix.app.main.system

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.consent6.ConsentRootCheck
import app.consent6.check
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Before
import org.junit.BeforeClass
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import java.security.Security
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start as a phone makes it: MainApplication (Koin, logging, Firebase, sync, translations, push) and
 * MainActivity with its Compose content, against the backend stand-in. With -Dprogram.start=true (tools/start.sh) it
 * also writes target/start/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {

    companion object {
        // The phone's Android keystore, which the preferences' and the database's keys live in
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
        // The next test's start initializes WorkManager afresh, as a new process would
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        BackendStandIn.stop()
    }

    @Test
    fun `the program starts and shows its first screen`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.window.decorView
        // The activity's content and the dialogs shown over it (a Compose dialog has its own window)
        val texts = (listOf(content) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }).flatMap { texts(it) }
        assertTrue("the first screen shows text", texts.isNotEmpty())
        if (System.getProperty("program.start") == "true") {
            val bitmap = Bitmap.createBitmap(content.width.coerceAtLeast(1), content.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            content.draw(canvas)
            // The dialogs over the content, each where its window lies on the screen
            ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.forEach { dialog ->
                val at = IntArray(2).also { dialog.getLocationOnScreen(it) }
                canvas.save()
                canvas.translate(at[0].toFloat(), at[1].toFloat())
                dialog.draw(canvas)
                canvas.restore()
            }
            val out = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            texts.forEach(::println)
        }
    }

    @Test
    fun `closing the rooted-device warning keeps the user's consent and opens the start screen`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val consent = GlobalContext.get().get<ConsentRootCheck>()
        assertFalse(runBlocking { consent.check(Unit) })
        // The warning's close button
        val warning = ShadowDialog.getShownDialogs().last().window!!.decorView
        val close = activity.getString(app.R.string.close_button_label)
        nodes(warning).first { SemanticsActions.OnClick in it.config && close in nodes(it).flatMap { node -> texts(node) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var consented = false
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            consented = runBlocking { consent.check(Unit) }
            if (consented) break
            Thread.sleep(20)
        }
        assertTrue("the user's consent is kept", consented)
        // The start that the warning stood in for: the signed-out start screen, with no warning over it
        val login = activity.getString(app.R.string.privorio_primary_action)
        var onScreen = emptyList<String>()
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            onScreen = (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).flatMap { texts(it) }
            if (login in onScreen && close !in onScreen) break
            Thread.sleep(20)
        }
        assertTrue("the start screen follows the warning: $onScreen", login in onScreen && close !in onScreen)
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
