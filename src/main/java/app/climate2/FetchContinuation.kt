/*
 * Returns whether the captured repository holds a status for the captured vehicle key.
 */
package app.climate2

import belrozo.BelroZoRepository

internal class FetchContinuation(
    private val `this$0`: BelroZoRepository,
    private val `$vehicleKey`: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return `this$0`.hasBelroZoStatus(`$vehicleKey`)
    }
}
