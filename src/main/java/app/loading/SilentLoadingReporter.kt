/*
 * Passes a silent-loading flag to the toggle store under the key notify_silent_loading; a
 * non-Boolean value throws ClassCastException in handle.
 */
package app.loading

import app.action3.SuspendHandler
import toggle.ToggleHolder

internal class SilentLoadingReporter(
    private val reporter: ToggleHolder
) : SuspendHandler<Any?, Unit> {

    suspend fun reportSilentLoading(isSilentLoading: Boolean) {
        reporter.toggle.setBoolean(isSilentLoading, "notify_silent_loading")
    }

    override suspend fun handle(value: Any?) {
        reportSilentLoading(value as Boolean)
    }
}
