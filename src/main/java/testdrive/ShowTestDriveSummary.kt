package testdrive

import app.action3.Producer
import app.analytics3.ActionKind

/** Shows the summary of the test-drive booking. */
class ShowTestDriveSummary(private val host: TestDriveHost) : Producer<Unit> {
    override fun invoke() = host.navigateTo(ActionKind.TestDriveSummary)
}
