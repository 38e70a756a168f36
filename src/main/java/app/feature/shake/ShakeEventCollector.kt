/*
 * Handles each shake signal: it loads the user through the feature's profile action, asks the
 * feature's Contact Us setter whether Contact Us is enabled, and then either runs the consent
 * action or writes a log line.
 */
package app.feature.shake

import app.analytics3.ActionKind
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.ui9.classTag
import kotlinx.coroutines.flow.FlowCollector

class ShakeEventCollector(
    val feature: ShakeFeature,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // With no loaded user it returns quietly, so neither the action nor the log line runs.
        val settings = feature.flowSource.store.loadUser() ?: return
        // The cast throws ClassCastException if handle returns anything but a Boolean.
        val isContactUsEnabled = feature.dialogs.handle(Unit) as Boolean

        if (isContactUsEnabled && feature.flags.enabled) {
            // Sets the in-memory Contact Us flag, then opens Contact Us.
            feature.navigator.invoke()
        } else {
            FileLogger.writeLog(
                "*MS:${classTag(feature)}",
                2,
                MessageFormatter.format("Shake is not enabled")
            )
        }
    }

    /** The name its Java continuation resumes. */
    suspend fun handleShake() = emit(Unit)
}
