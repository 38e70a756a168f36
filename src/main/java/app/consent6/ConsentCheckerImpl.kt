/*
 * Handles a Unit event by setting the "root_consent" boolean to true on the host wrapped inside
 * the source.
 */
package app.consent6

import app.action3.SuspendHandler
import app.session7.SourceWrapper

class ConsentCheckerImpl(
    private val source: RootConsentHost
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(event: Unit) {
        checkConsent()
    }

    suspend fun checkConsent() {
        val host = (source as SourceWrapper).source
        host.setBoolean(true, "root_consent")
    }
}
