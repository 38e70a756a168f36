package app.launcher

import app.flow3.Result
import app.net.request.AuthTokenSource
import java.net.URL
import kotlinx.coroutines.flow.Flow

/**
 * Opens a web page for a deep link and reports, as a flow of one result, whether it was opened
 * (and, when one is expected, whether the deep link came back).
 */
interface DeeplinkLauncher : AuthTokenSource {
    fun open(
        url: URL,
        isStartAnimationEnabled: Boolean,
        isEndAnimationEnabled: Boolean,
        isExpectsDeeplink: Boolean,
        useExternalBrowser: Boolean
    ): Flow<Result<*>>
}
