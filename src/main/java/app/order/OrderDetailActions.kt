package app.order

import app.action3.UseCaseRunner
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.state11.UiEventCollector
import app.vehicle.delivery.DevicePlatform
import utils.logTag

/*
 * What the order detail screen (app.screens2's SpeedScreen) calls on OrderDetailViewModel beside onBack, as
 * app.maps.ui.ActivationDispatcher's kinds hold them: closing the error clears it; refresh marks the state refreshing
 * and reads the order from its source again, applying it as the checkpoint observation does (UiEventCollector kind
 * 2, which clears the refreshing flag); the activation button opens the enrollment (EnrollmentResetSupplier) of the
 * order's VIN as an ordered car's (DevicePlatform.Ordered, in the shared enrollment data), as ActivationDispatcher's
 * finishVehicleActivation does: without a VIN it logs and opens nothing.
 */

/** Closes the shown error. */
fun OrderDetailViewModel.onCloseError() = updateState { copy(error = null) }

/** Pull to refresh: the order is read again from its source. */
fun OrderDetailViewModel.onRefresh() {
    updateState { copy(isRefreshing = true) }
    launch { UseCaseRunner.observe(orderSource).collect(UiEventCollector(this@onRefresh, 2)) }
}

/** The activation button: the enrollment flow opens for the ordered car's VIN. */
fun OrderDetailViewModel.onOpenEnrollment() {
    val vin = currentState().vin
    if (vin == null) {
        FileLogger.log("*MS:" + logTag(this), 4, MessageFormatter.format("Unable to finish vehicle activation. Vin is null."))
        return
    }
    dispatchers.state.devicePlatform = DevicePlatform.Ordered
    dispatchers.state.vin = vin.value
    dispatchers.invoke()
}
