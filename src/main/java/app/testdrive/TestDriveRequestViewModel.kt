package app.testdrive

import app.state5.BaseViewModel
import app.state5.Listener
import testdrive.OpenTestDriveIntroScreen

/**
 * The test-drive card's view model: the card shows fixed text, and a tap starts the test-drive
 * booking at its intro ([OpenTestDriveIntroScreen], as the module's card view model took it).
 */
class TestDriveRequestViewModel(
    private val openTestDriveIntro: OpenTestDriveIntroScreen,
) : BaseViewModel<TestDriveRequestViewModel.NoState>(NoState) {

    /** The card's state holds nothing. */
    object NoState : Listener

    /** The card was tapped: the test-drive booking opens. */
    fun onOpenTestDrive() {
        openTestDriveIntro()
    }
}
