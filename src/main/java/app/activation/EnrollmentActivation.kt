package app.activation

import app.annotation.AnnotationRepository
import app.vehicle.delivery.DevicePlatform

// The enrollment start as the view models' finish-activation steps read it (app.vehicle9.EnrollmentViewModel's
// activation): its enrollment data (the shared AnnotationRepository) and the navigator that opens the flow.

/** The enrollment's shared data: the VIN and platform the flow enrolls. */
val EnrollmentResetSupplier.enrollmentData: AnnotationRepository
    get() = state

/** The navigator that opens the enrollment flow (an app.flags3.Navigator, as resetEnrollment casts it). */
val EnrollmentResetSupplier.navigator: ErrorCallbackTask
    get() = viewModel

/** The platform the enrollment runs for (an ordered vehicle's is DevicePlatform.Ordered). */
var AnnotationRepository.orderStatus: DevicePlatform?
    get() = devicePlatform
    set(value) {
        devicePlatform = value
    }
