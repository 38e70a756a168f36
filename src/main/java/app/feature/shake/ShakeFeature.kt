/*
 * Holds the collaborators that ShakeEventCollector reads. Handling turns the session provider into
 * a flow and collects it with a new collector bound to this feature, so each emitted Unit triggers
 * one shake check.
 */
package app.feature.shake

import app.action3.SuspendHandler
import app.contact.prefs.ContactUsConsentAction
import app.contact.prefs.ContactUsEnabledSetter
import app.action3.FlowHelper
import app.session5.SessionProvider
import app.userprofile.LoadProfileAction
import toggle.ToggleState

class ShakeFeature(
    val sessionProvider: SessionProvider,
    val navigator: ContactUsConsentAction,
    val flags: ToggleState,
    val flowSource: LoadProfileAction,
    val dialogs: ContactUsEnabledSetter
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(envelope: Unit) {
        // handle stays suspended for as long as this flow keeps emitting.
        sessionProvider
            .let { FlowHelper.asFlow<Unit>(it) }
            .collect(ShakeEventCollector(this))
    }

    /** The name its Java continuation resumes. */
    suspend fun collectShakes() = handle(Unit)
}
