package map.poi

import app.pairing.ChannelCoordinator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The map's POI code hand-over job: a code the scanner hands to the coordinator reaches the map screen waiting on it;
 * once the screen has used it and reset the coordinator, a screen opened later waits for a new code.
 */
class PoiCoordinatorJobTest {

    @Test
    fun `the scanned code reaches the waiting screen and is not handed out again after the reset`() = runBlocking {
        val coordinator = ChannelCoordinator()
        @Suppress("UNCHECKED_CAST")
        val codes = FlowProvider(coordinator).invoke() as Flow<Any?>
        val seen = mutableListOf<Any?>()
        val screen = launch { codes.collect { seen += it } }
        yield()

        // The scanner writes the code into the coordinator its sink holds (app.poi.ChangeTracker.onQrCodeScanned)
        (SaveCoordinator(coordinator).holder as ChannelCoordinator)._state.value = "CP-0042"
        yield()
        ResetAction(coordinator).invoke()
        yield()
        screen.cancel()

        assertEquals(listOf("CP-0042"), seen)
        assertNull(withTimeoutOrNull(200) { codes.first() })
    }
}
