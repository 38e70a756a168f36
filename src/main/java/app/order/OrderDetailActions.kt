package app.order

import app.action3.UseCaseRunner
import app.state11.UiEventCollector

/*
 * What the order detail screen (app.screens2's SpeedScreen) calls on OrderDetailViewModel beside onBack, as
 * app.maps.ui.ActivationDispatcher's kinds hold them: closing the error clears it; refresh marks the state refreshing
 * and reads the order from its source again, applying it as the checkpoint observation does (UiEventCollector kind
 * 2, which clears the refreshing flag); the activation button opens the enrollment (EnrollmentResetSupplier).
 */

/** Closes the shown error. */
fun OrderDetailViewModel.onCloseError() = updateState { copy(error = null) }

/** Pull to refresh: the order is read again from its source. */
fun OrderDetailViewModel.onRefresh() {
    updateState { copy(isRefreshing = true) }
    launch { UseCaseRunner.observe(orderSource).collect(UiEventCollector(this@onRefresh, 2)) }
}

/** The activation button: the enrollment flow opens. */
fun OrderDetailViewModel.onOpenEnrollment() {
    dispatchers.invoke()
}
