package app.notification

import app.action3.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import app.di22.ListenerHolder
import app.feedback2.Feedback
import app.feedback2.FeedbackMetadata
import app.feedback2.FeedbackRating
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation

internal class SaveFeedbackFlow(private val owner: ResultMapper, private val params: FeedbackParams) : suspend (FlowCollector<Any>) -> Unit {

  /** As ResultMapper (Java) builds it: the flow body, the continuation not yet bound. */
  constructor(owner: ResultMapper, params: FeedbackParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner, params)

  /** Flow2 (kind 3) runs it as the flow's body. */
  override suspend fun invoke(collector: FlowCollector<Any>) = collect(collector)

  suspend fun collect(collector: FlowCollector<Any>) {
    val result = owner.context.fetchAccount()
    // An account error is emitted and no draft is stored.
    when (result) {
      is SuccessResult<*> -> {
        match((result.value as Vin).value, collector)
      }

      is ErrorResult -> collector.emit(result)
    }
  }

  private suspend fun match(vin: String, collector: FlowCollector<Any>) {
    val category = this.params.category
    val rating = this.params.rating
    // Only a good rating sets the flag; any other rating leaves it unset
    var recommended: Boolean? = null
    if (rating == FeedbackRating.Good) {
      recommended = false
    }
    val device = owner.handler.loadInfo()
    val meta = FlowHelper.resolve(owner.mapper) as app.feedback2.FeedbackAppMetadata
    val feedback = Feedback(
      vin, category, rating, this.params.comment, recommended, FeedbackMetadata(device, meta)
    )
    (owner.source as ListenerHolder).listener = feedback
    collector.emit(SuccessResult(Unit))
  }
}
