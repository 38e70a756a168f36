/*
 * Reads the demo flag by casting the owner's cookieJar and its source, and returns the flag as
 * text for a header.
 */
package app.network

import app.demo.VehicleRefreshAction
import app.pipeline2.DemoFlagReader

internal class DemoModeFlagCoroutine(private val owner: RequestBridgeInterceptor) {

    suspend operator fun invoke() = with(owner) {
        ((cookieJar as VehicleRefreshAction).source as DemoFlagReader).isDemoEnabled().toString()
    }
}
