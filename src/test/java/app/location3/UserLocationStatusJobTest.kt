package app.location3

import android.location.Location
import app.action.ReadBAction
import app.action.ReadFlowAction
import app.client.Processor
import app.flow.FlowHolder
import app.maplocation.model.FabItem as DeviceState
import audio.PermissionResult
import gps.GpsMode
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import location.LocationErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.AudioPermission

/**
 * The user's location as the trip screens follow it (LocationTripProvider): the location permission is asked first;
 * granted, the device's locations are followed while its location is switched on, its switching off told apart;
 * refused, no location is read.
 */
@RunWith(RobolectricTestRunner::class)
class UserLocationStatusJobTest {

    // The location provider's host (the ActionHost that di's ModuleDefinition makes a FlowHolder): the GPS mode and the
    // location (its state: ReadBAction reads field b)
    private val host = FlowHolder()
    private val asked = mutableListOf<AudioPermission>()

    @Suppress("UNCHECKED_CAST")
    private fun status(granted: Boolean): Flow<Any?> = LocationTripProvider(ReadBAction(host), ReadFlowAction(host),
        access.PermissionRequester(app.permission.PermissionRequester(object : Processor {
            override suspend fun requestPermission(permission: AudioPermission) =
                PermissionResult(permission, granted).also { asked += permission }
            override suspend fun checkPermission(permission: AudioPermission) = PermissionResult(permission, granted)
        })))() as Flow<Any?>

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `the device's locations are followed while its location is on`() = runBlocking {
        val gps = host.effectFlow as MutableStateFlow<Any?>
        val locations = host.stateFlow as MutableStateFlow<Any?>
        gps.value = GpsMode.Enabled
        val seen = mutableListOf<Any?>()
        val following = launch(start = CoroutineStart.UNDISPATCHED) { status(granted = true).take(3).toList(seen) }
        withTimeout(1_000) { locations.subscriptionCount.first { it > 0 } }

        locations.value = Location("gps")
        gps.value = GpsMode.Disabled
        withTimeout(1_000) { following.join() }

        // No location known yet (the state's null), then the device's, then the location switched off
        assertEquals(listOf(DeviceState.DeviceOff, DeviceState.Device, LocationErrorType.DeviceLocationDisabled), seen)
        assertEquals(listOf(AudioPermission.Location), asked)
    }

    @Test
    fun `without the permission no location is read`() = runBlocking {
        (host.effectFlow as MutableStateFlow<Any?>).value = GpsMode.Enabled
        assertEquals(listOf(LocationErrorType.DeviceNoPermission), withTimeout(1_000) { status(granted = false).toList() })
    }
}
