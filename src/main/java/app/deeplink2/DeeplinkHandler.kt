package app.deeplink2

import app.errors.DeeplinkException
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.launcher.DeeplinkLauncher
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withTimeout

/**
 * Handler class for opening deep links.\n
 * It waits for results and creates results for the caller.
 */
class DeeplinkHandler : DeeplinkLauncher, app.net.request.AuthTokenSource {

    /**
     * The extra buffer slot lets tryEmit succeed without suspension when no collector is ready; if
     * the slot is full the request is dropped.
     */
    val requests = MutableSharedFlow<DeeplinkAction>(extraBufferCapacity = 1)
    val requestFlow: SharedFlow<DeeplinkAction> = requests.asSharedFlow()

    /**
     * Replay of 1 keeps the latest result so a collector that subscribes late still receives it.
     */
    val results = MutableSharedFlow<Result<*>>(replay = 1)
    val completions = MutableSharedFlow<Unit>(replay = 1)

    override fun open(
        url: URL,
        isStartAnimationEnabled: Boolean,
        isEndAnimationEnabled: Boolean,
        isExpectsDeeplink: Boolean,
        useExternalBrowser: Boolean
    ): Flow<Result<*>> {
        // Locking keeps emitting the request and building its result flow together when several
        // threads call open.
        synchronized(this) {

            requests.tryEmit(
                Open(
                    url = url,
                    isStartAnimationEnabled = isStartAnimationEnabled,
                    isEndAnimationEnabled = isEndAnimationEnabled,
                    isExpectsDeeplink = isExpectsDeeplink,
                    useExternalBrowser = useExternalBrowser
                )
            )

            // The returned flow is cold; it only waits for a result once collected.
            return DeeplinkFlowBuilder(isExpectsDeeplink)
        }
    }

    /** [open] under the name that most callers use. */
    fun openUrl(
        url: URL,
        isStartAnimationEnabled: Boolean,
        isEndAnimationEnabled: Boolean,
        isExpectsDeeplink: Boolean,
        useExternalBrowser: Boolean
    ): Flow<Result<*>> = open(url, isStartAnimationEnabled, isEndAnimationEnabled, isExpectsDeeplink, useExternalBrowser)

    /**
     * Handle different results and wait for a deeplink if it is expected
     */
    internal suspend fun resolveResult(
        result: Result<*>,
        expectsDeeplink: Boolean
    ): Result<*> {
        return when (result) {
            // if we got a success and expect a deeplink, wait for the deeplink handled event
            is SuccessResult<*> -> {
                // if no deeplink is expected, continue.
                if (!expectsDeeplink) {
                    return result
                }

                // expecting deeplink. wait for completion up to a second
                val expectationSucceeded = kotlin.runCatching {
                    // Waits at most 1000 ms; a timeout makes runCatching fail and turns the
                    // success into an error.
                    withTimeout(1000L) {
                        ResultWaitLambda()
                    }
                }.isSuccess

                // A success is passed through only if the completion arrived within the timeout.
                if (expectationSucceeded) {
                    result
                } else {
                    ErrorResult(
                        DeeplinkException("Deeplink has been expected but not handled", null)
                    )
                }
            }

            else -> result
        }
    }
}
