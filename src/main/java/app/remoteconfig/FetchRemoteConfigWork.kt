/*
 * Builds a suspend block, run inside a coroutine scope, that prepares the shared Remote Config
 * instance and then hands it back.
 */
package app.remoteconfig

import com.google.firebase.FirebaseException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import app.logging.FileLogger
import org.koin.core.scope.Scope
import app.messages.MessageFormatter
import app.ui9.StateUpdater
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Fetches and activates the default Firebase Remote Config instance.
 * A failure is logged and the instance is returned either way.
 */
fun Scope.fetchRemoteConfigWork(timeout: Duration): suspend CoroutineScope.() -> FirebaseRemoteConfig = {
    val remoteConfig = FirebaseRemoteConfig.getInstance()

    try {
        // The steps run in order, each awaiting its task: initialization, then fetch, then
        // activation of the fetched values.
        remoteConfig.ensureInitialized().await()
        // The timeout is passed in whole seconds, so a 2-minute Duration is sent as 120.
        remoteConfig.fetch(timeout.toLong(DurationUnit.SECONDS)).await()
        remoteConfig.activate().await()
    } catch (
        firebaseException: FirebaseException
    ) {
        // A failure at any step skips the later ones; only FirebaseException is caught, so other
        // exceptions still propagate.
        FileLogger.log(
            "*MS:" + StateUpdater.tagOf(remoteConfig),
            4,
            MessageFormatter.format(
                "Failed while fetching Firebase Remote Config. Exception message: " + firebaseException.message
            ),
        )
    }

    remoteConfig
}
