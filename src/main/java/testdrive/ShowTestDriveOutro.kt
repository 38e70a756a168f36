package testdrive

import app.action3.Producer
import app.analytics3.ActionKind

/** Shows the closing screen of the test-drive booking. */
class ShowTestDriveOutro(private val host: TestDriveHost) : Producer<Unit> {
    override fun invoke() = host.navigateTo(ActionKind.TestDriveOutro)
}
