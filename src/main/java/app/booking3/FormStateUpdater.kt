/*
 * Publishes a form-definition event to the store and keeps the store's derived selections and
 * validity tracker in step with it: a success refreshes the selections and stamps the tracker, and
 * any other event clears the tracker.
 */
package app.booking3

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.selectionsForRequest
import app.services2.TripStore

class FormStateUpdater(private val state: ValidationCollector) {
    suspend fun update(model: UiEvent<*>) {
        val source = state.state as TripStore
        source.sharedFlow.value = model
        val tracker = source.source as ValidityTracker
        when (model) {
            is SuccessResult<*> -> {
                source.items = (model.value as app.testdrive.FormDefinition).selectionsForRequest()
                tracker.stamp()
            }

            else -> {
                tracker.clear()
            }
        }
    }
}
