package app.parking.ui

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import kotlinx.coroutines.flow.Flow

/**
 * Collects the enrollment states of [CardEnrollmentViewModel].
 */
suspend fun CardEnrollmentViewModel.collectState() {
    (FlowHelper.resolve(cardRepository) as Flow<Any?>).collect(EventCollector(this, 25))
}
