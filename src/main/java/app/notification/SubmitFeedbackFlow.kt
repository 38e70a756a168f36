package app.notification

import app.action3.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import app.di22.FeedbackSubmitter
import app.feedback2.Feedback
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackMetadata
import app.feedback2.FeedbackRating
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation

internal class SubmitFeedbackFlow(
  private val feedbackStore: FlowProvider, private val vehicleVin: String
) : suspend (FlowCollector<Any>) -> Unit {

  /**
   * As FlowProvider (Java) builds it: the flow body, the continuation not yet bound. FlowProvider is a
   * producer without an argument, so no text comes with it: the comment is left empty.
   */
  constructor(feedbackStore: FlowProvider, comment: String?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    this(feedbackStore, comment ?: "")

  /** Flow2 (kind 3) runs it as the flow's body. */
  override suspend fun invoke(collector: FlowCollector<Any>) = collect(collector)

  suspend fun collect(collector: FlowCollector<Any>) {
    val result = feedbackStore.context.fetchAccount()
    // Account errors are forwarded as-is and nothing is submitted.
    when (result) {
      is SuccessResult<*> -> {
        // The fetched VIN is the account value; the constructor's vehicleVin goes into the comment
        // slot, not the VIN slot.
        match ((result.value as Vin).value, collector, feedbackStore)
      }

      is ErrorResult -> collector.emit(result)
    }
  }

  private suspend fun match(vin: String, collector: FlowCollector<Any>, store: FlowProvider) {
    val device = store.handler.loadInfo()
    val meta = FlowHelper.resolve(store.mapper) as app.feedback2.FeedbackAppMetadata
    // Always a bad MobileApp rating with recommended set to true, independent of any saved draft.
    val feedback = Feedback(
      vin, FeedbackCategory.MobileApp, FeedbackRating.Bad, vehicleVin, true, FeedbackMetadata(
        device, meta
      )
    )
    val scope = store.source.scope
    val flow = scope.request { FeedbackSubmitter(store.source, feedback).submit() }
    FlowUtils.forward(flow, collector)
  }
}
