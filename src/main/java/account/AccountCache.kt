package account

import app.flow3.ErrorResult
import kotlinx.coroutines.channels.Channel

/**
 * Holds the latest failure of the account start-up flows; a newer failure replaces an unread one,
 * so send never suspends.
 */
class AccountCache {
    private val channel: Channel<ErrorResult> = Channel(capacity = Channel.CONFLATED)

    suspend fun send(errorResult: ErrorResult) {
        channel.send(errorResult)
    }
}
