/*
 * Collects the repository flow, passing each value to this view model through a
 * DispatchingCollector.
 */
package app.feedback

import app.action3.toFlow
import app.poi.DispatchingCollector

suspend fun WarningsViewModel.FeedbackObserver() {
    repository.toFlow().collect(
        DispatchingCollector(
        this@FeedbackObserver,
        2,
    ))
}
