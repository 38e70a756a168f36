package app.permission2

import android.os.Looper
import app.access.PermissionUseCase
import app.action3.ListenerInvoker
import app.client.Processor
import app.permission.PermissionChecker2
import app.permission.PermissionGate
import audio.PermissionResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.AudioPermission

/**
 * The QR scanner's camera permission (its PermissionViewModel over PermissionGate): checked at each start and asked
 * for when not granted, the permission dialog shown while it is refused; the dialog's buttons lead to the app's
 * settings (the dialog hidden) or back.
 */
@RunWith(RobolectricTestRunner::class)
class QrScannerCameraJobTest {

    private var granted = false
    private val asked = mutableListOf<AudioPermission>()

    // The system's permission answers, standing in for the activity's
    private val system = object : Processor {
        override suspend fun requestPermission(permission: AudioPermission) =
            PermissionResult(permission, granted).also { asked += permission }
        override suspend fun checkPermission(permission: AudioPermission) = PermissionResult(permission, granted)
    }

    // As di28's DefinitionDispatcher builds it
    private val screen = PermissionViewModel(PermissionGate(PermissionChecker2(system), system), object : PermissionUseCase {},
        ListenerInvoker(null))

    private fun start(): Boolean {
        screen.onStart()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.state.isPermissionDialogVisible
    }

    @Test
    fun `the camera is asked for at each start, the dialog shown while refused`() {
        assertTrue(start())
        assertEquals(listOf(AudioPermission.Camera), asked)

        granted = true
        assertFalse(start())
        // Granted already: not asked again
        assertEquals(1, asked.size)
    }

    @Test
    fun `the dialog leads to the app's settings or back`() = runBlocking<Unit> {
        start()
        val settings = async(start = CoroutineStart.UNDISPATCHED) { screen.settingsEvents.first() }
        screen.onPositive()
        withTimeout(1_000) { settings.await() }
        assertFalse(screen.state.isPermissionDialogVisible)

        val back = async(start = CoroutineStart.UNDISPATCHED) { screen.backEvents.first() }
        screen.onNegative()
        withTimeout(1_000) { back.await() }
    }
}
