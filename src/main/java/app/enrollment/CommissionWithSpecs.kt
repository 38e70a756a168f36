package app.enrollment

import app.annotation.AnnotationRepository
import app.state.IntroHolder
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Vin
import app.mapping.IntroData

/**
 * What the enrollment flow starter dispatches to (di23 definition 27 passes the EnrollmentFlowAction of
 * definition 23): the action that opens the enrollment flow.
 */
typealias CommissionWithSpecs = EnrollmentFlowAction

/** The intro chosen for enrollment; null until one is stored. */
val IntroHolder.value: IntroData?
    get() = intro

/**
 * Starts the enrollment of the chosen vehicle: records its platform and VIN on the shared
 * enrollment state ([AnnotationRepository], which the enrollment use case routes on), then opens
 * the enrollment flow.
 */
fun EnrollmentFlowAction.selectEnrollmentFlow(devicePlatform: DevicePlatform, enrollmentVin: Vin) {
    val state: AnnotationRepository = result
    state.devicePlatform = devicePlatform
    state.vin = enrollmentVin.value
    invoke()
}
