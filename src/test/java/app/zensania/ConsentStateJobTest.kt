package app.zensania

import app.flow3.SuccessResult
import app.multicharge.session.ChargingSessionRequest
import app.pipeline3.NetworkClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The consent state job: the charging session request is put on the client's input channel, where the session loader
 * takes it, and the loader's answer on the output channel is what the store returns.
 */
class ConsentStateJobTest {

    @Test
    fun `the request reaches the loader and its answer comes back`() = runBlocking {
        val client = NetworkClient()
        val taken = mutableListOf<Any?>()
        // The session loader (the multi-charge SDK's side): one answer a request taken off the input pipe
        val loader = launch {
            client.inputPipe.collect { request ->
                taken += request
                @Suppress("UNCHECKED_CAST")
                (client.outputChannel as MutableSharedFlow<Any?>).emit(SuccessResult("session accepted"))
            }
        }
        yield()

        val request = ChargingSessionRequest("session-7", "consent given")
        val answer = ConsentStateCollector(client).handle(request)
        loader.cancel()

        assertEquals(listOf(request), taken)
        assertEquals(SuccessResult("session accepted"), answer)
    }
}
