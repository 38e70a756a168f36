package testdrive

import app.analytics3.ActionKind
import app.analytics3.PopUpEvent

/** What opens the screens of the test-drive booking flow (the app's Navigator). */
interface TestDriveHost {
    fun navigateTo(action: ActionKind)

    /** Returns to [event]'s route on the back stack (popping it too when inclusive). */
    fun popUpTo(event: PopUpEvent)
}
