package cz.beldavik.prinenix.app.main.system

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.consent6.ConsentRootCheck
import app.consent6.check
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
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
class ProgramStartTest : JobScreen() {

    @Test
    fun `the program starts and shows its first screen`() {
        val activity = start().get()
        idle()
        val content = activity.window.decorView
        // The activity's content and the dialogs shown over it (a Compose dialog has its own window)
        val texts = screenTexts(activity)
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
        val activity = start().get()
        idle()
        val consent = GlobalContext.get().get<ConsentRootCheck>()
        assertFalse(runBlocking { consent.check(Unit) })
        // The warning's close button
        val close = activity.getString(app.R.string.close_button_label)
        click(activity, close)
        assertTrue("the user's consent is kept", waitUntil(100) { runBlocking { consent.check(Unit) } })
        // The start that the warning stood in for: the signed-out start screen, with no warning over it
        val login = activity.getString(app.R.string.privorio_primary_action)
        var onScreen = emptyList<String>()
        waitUntil(100) { onScreen = screenTexts(activity); login in onScreen && close !in onScreen }
        assertTrue("the start screen follows the warning: $onScreen", login in onScreen && close !in onScreen)
    }

    /**
     * The version gate at start (this build is 7.8.2): the Remote Config's last supported version above it, the start
     * stops on the forced update (the route ForceUpdate that the gate's failure navigates to); its button opens the
     * app's Play Store page.
     */
    @Test
    fun `a build older than the last supported version is stopped on the forced update, which opens its store page`() {
        System.setProperty("firebase.remoteconfig.LastSupportedVersion", "7.9.0")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = start().get()
            waitFor(activity, activity.getString(app.R.string.update_app_message))
            while (shadowOf(activity.application).nextStartedActivity != null) Unit
            click(activity, activity.getString(app.R.string.update_app))
            var store: Intent? = null
            repeat(300) { if (store == null) { idle(); store = shadowOf(activity.application).nextStartedActivity } }
            assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, store?.dataString)
        } finally {
            System.clearProperty("firebase.remoteconfig.LastSupportedVersion")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }
}
