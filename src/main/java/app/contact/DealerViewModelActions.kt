package app.contact

import app.action3.ListenerInvoker
import app.permissions.PermissionSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import testdrive.OpenTestDriveIntro
import java.util.WeakHashMap

// The test drive dealer screen's lifecycle and navigation actions (ComposeScreens.TestDriveDealerScreen).

/** The location updates' collection of each view model while its screen is started. */
private val locationCollections = WeakHashMap<DealerViewModel, Job>()

/** The screen is created: whether the location permission is granted is read (LocationLoader). */
fun DealerViewModel.onCreate() {
    scope.launch { LocationLoader(this@onCreate)() }
}

/**
 * The screen is started: the phone's location updates are collected (DealerSearchCollector), which loads the
 * nearby dealers once a location is known and nothing is shown yet.
 */
fun DealerViewModel.onStart() {
    locationCollections.remove(this)?.cancel()
    locationCollections[this] = scope.launch { DealerSearchCollector(this@onStart)() }
}

/** The screen is resumed (e.g. back from the system settings): the location permission is read again. */
fun DealerViewModel.onResume() {
    scope.launch { LocationLoader(this@onResume)() }
}

/** The screen is stopped: the location updates are no longer collected. */
fun DealerViewModel.onStop() {
    locationCollections.remove(this)?.cancel()
}

/**
 * Back to the previous step of the test drive booking, the model selection under it: the back stack is popped (a
 * ListenerInvoker), as the other steps' back does; opening the model selection anew put a second one on the stack,
 * whose back then led to the dealers again instead of the intro.
 */
fun DealerViewModel.onBack() {
    KoinJavaComponent.get<ListenerInvoker>(ListenerInvoker::class.java).invoke()
}

/** Closing the step leaves the test drive booking (OpenTestDriveIntro), as from any step. */
fun DealerViewModel.onClose() {
    KoinJavaComponent.get<OpenTestDriveIntro>(OpenTestDriveIntro::class.java).invoke()
}

/** "Open settings" in the permission dialog: closes it and opens this app's page of the system settings. */
fun DealerViewModel.onOpenPermissionSettings() {
    updateState(state.copy(isPermissionDialogVisible = false))
    KoinJavaComponent.get<PermissionSettings>(PermissionSettings::class.java).open()
}

/** The search field's text changed: the matching dealers are searched in the view model's scope. */
fun DealerViewModel.onSearchTextChanged(value: String) {
    scope.launch { onSearchValueChanged(value) }
}

/** The dealers' bottom sheet draws the screen's state (search text, permission, dealers, loading). */
val SearchState.dealersBottomSheet: SearchState get() = this
