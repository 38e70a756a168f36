package app.charging6

import app.action3.SuspendHandler
import app.dispatch3.CoroutineConfig
import app.networklog.LoadLogsByServiceFlow
import app.networklog.NetworkLogRepository
import kotlinx.coroutines.withContext

class StringLoader(private val source: NetworkLogRepository) : SuspendHandler<String, Unit> {
    /** The load under the name its Java continuation resumes; resumed, it gets no name and ends. */
    suspend fun loadByName(name: String?) = if (name == null) Unit else handle(name)

    override suspend fun handle(name: String) {
        // Switches to the shared dispatcher, then builds the service-filtered log flow for the
        // given name.
        withContext(CoroutineConfig.dispatcher) {
            LoadLogsByServiceFlow(source, name)
        }
    }
}
