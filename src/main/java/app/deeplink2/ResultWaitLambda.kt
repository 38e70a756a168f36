package app.deeplink2

import kotlinx.coroutines.flow.first

/**
 * Wait for completion signal that the deep link has been handled.
 */
internal suspend fun DeeplinkHandler.ResultWaitLambda() {
    // Replay 1 lets a completion that arrived before this wait still count.
    completions.first()
    // Reset so a stale completion cannot satisfy a later wait.
    completions.resetReplayCache()
}
