package config

import app.dispatch3.DefaultScope
import app.remoteconfig.fetchRemoteConfigWork
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import org.koin.core.scope.Scope
import kotlin.time.Duration.Companion.seconds

/**
 * The app's Firebase Remote Config, fetched and activated once ([fetchRemoteConfigWork]) when it is
 * first asked for; [timeout] is the minimum fetch interval in seconds.
 */
class RemoteConfigProvider(scope: Scope, timeout: Long) {
    private val task = DefaultScope.instance.async(start = CoroutineStart.LAZY, block = scope.fetchRemoteConfigWork(timeout.seconds))

    /** Waits for the first fetch to end (fetched or not) and gives the config. */
    suspend fun get(): FirebaseRemoteConfig = task.await()
}
