package app.testdrive

import app.state5.BaseViewModel
import app.state5.Listener
import testdrive.OpenTestDriveIntro

/**
 * The test-drive card's view model: the card shows fixed text, and a tap starts the test-drive
 * booking at its intro ([OpenTestDriveIntro]).
 */
class TestDriveRequestViewModel(
    private val openTestDriveIntro: OpenTestDriveIntro,
) : BaseViewModel<TestDriveRequestViewModel.NoState>(NoState) {

    /** The card's state holds nothing. */
    object NoState : Listener

    /** The card was tapped: the test-drive booking opens. */
    fun onOpenTestDrive() {
        openTestDriveIntro()
    }
}
