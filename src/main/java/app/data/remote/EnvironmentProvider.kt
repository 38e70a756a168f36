/*
 * Keeps the active environment both in memory and in preferences under the key active_environment,
 * falling back to Live when nothing readable is stored. getEnvironment returns the cached flow
 * value and, on the first call, loads the value and then saves it. saveEnvironment writes the
 * store before updating the in-memory flow. environmentObserver emits only once a value has been
 * set.
 */
package app.data.remote

import app.certificate.update.ApiService
import app.config6.Environment
import app.data2.PreferencesRepository
import app.logging.logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class EnvironmentProvider(
    private val store: PreferencesRepository,
) : ApiService {

    companion object {
        private val defaultEnvironment = Environment.Live
    }

    private val environmentFlow = MutableStateFlow<Environment?>(null)
    val environmentObserver = environmentFlow.filterNotNull()

    /**
     * Fetches current active environment
     */
    override suspend fun getEnvironment(): Environment {
        return environmentFlow.value
            ?: loadEnvironment().also {
                saveEnvironment(it)
            }
    }

    /**
     * Loads the stored active environment
     */
    suspend fun loadEnvironment(): Environment =
        store.getString("active_environment")?.let {
            // A stored name that matches no Environment constant is logged and replaced by the
            // default, so it never throws.
            try {
                Environment.valueOf(it)
            } catch (error: IllegalArgumentException) {
                logger<EnvironmentProvider>().e(error)
                defaultEnvironment
            }
        } ?: defaultEnvironment

    /**
     * Updates environment state
     */
    suspend fun saveEnvironment(env: Environment) {
        logger().d { "Environment set. [current=${env.name}]" }

        store.setString("active_environment", env.name)
        environmentFlow.value = env
    }
}
