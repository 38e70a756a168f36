/*
 * Fetches the current Firebase messaging token and emits it to the pipeline's outbox. It emits
 * null if the fetch fails, and it returns tryEmit's result.
 */
package app.notifications

import app.channel.ChannelPipeline
import app.notification2.ListRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class TokenFetcher(
    private val dependencies: ListRepository
) {
    suspend fun fetchToken(): Any? {
        val result = runCatching {
            FirebaseMessaging.getInstance().token.await()
        }
        return (dependencies as ChannelPipeline).outbox.tryEmit(result.getOrNull())
    }
}
