package app.contact

import app.action3.FlowHelper

/** Back to the previous step of the test drive booking (the held ListenerInvoker). */
internal fun ContactFormViewModel.onBack() {
    FlowHelper.trigger(profileRepository)
}

/** Closing the step leaves the test drive booking (OpenTestDriveIntro), as from any step. */
internal fun ContactFormViewModel.onClose() {
    FlowHelper.trigger(navigationRepository)
}
