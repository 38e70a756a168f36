package testdrive

import app.analytics3.ActionKind

/** What opens the screens of the test-drive booking flow (the app's Navigator). */
interface TestDriveHost {
    fun navigateTo(action: ActionKind)
}
