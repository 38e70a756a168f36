/*
 * Passes the device platform and VIN of the currently selected enrollment flow to the dispatcher;
 * when the selection holds no value, nothing is dispatched and only a log entry is written.
 */
package app.enrollment

import app.action3.Producer
import app.logging.FileLogger
import app.logging.tags.tagOf
import app.messages.MessageFormatter
import selection.EnrollmentSelection

class EnrollmentFlowStarter(
    private val dispatcher: CommissionWithSpecs,
    private val selection: EnrollmentSelection
) : (Unit) -> Unit {
    override fun invoke(input: Unit) {
        // The elvis branch also runs if selectEnrollmentFlow itself returns null.
        selection.value?.let { enrollmentFlow ->
            dispatcher.selectEnrollmentFlow(
                devicePlatform = enrollmentFlow.devicePlatform,
                enrollmentVin = enrollmentFlow.vin
            )
        } ?: FileLogger.log("*MS:" + tagOf(this), 4, MessageFormatter.format("No enrollmentFlow was selected for enrollment"))
    }
}
