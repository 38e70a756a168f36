package app.notifications

import app.ui9.TaskUtils
import com.google.firebase.messaging.FirebaseMessaging

class TokenFetcher(
    private val dependencies: MessagesDependencies
) {
    /**
     * A failed token lookup is caught and emitted as null, not thrown.
     */
    suspend fun fetchToken(): Any? {
        val result = runCatching {
            TaskUtils.await(FirebaseMessaging.getInstance().token)
        }
        // The result is whether tryEmit accepted the value, which can be false when nothing can
        // buffer it.
        return dependencies.tokenRepository.tokens.tryEmit(result.getOrNull())
    }
}
