/*
 * Flow body that submits the feedback stored on the owner's source and forwards what the
 * submission emits to the collector. With nothing stored, it emits a single ErrorResult instead.
 */
package app.notification

import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import app.di22.FeedbackSubmitter
import app.di22.ListenerHolder
import app.flow3.ErrorResult

internal class SendMissingFeedbackFlow(private val owner: FlowFactory) : suspend (FlowCollector<Any>) -> Unit {

  /** FlowFactory's Flow2 (kind 3) runs it as the flow's body. */
  override suspend fun invoke(collector: FlowCollector<Any>) = collect(collector)

  suspend fun collect(collector: FlowCollector<Any>) {
    // The stored feedback is read once, so a later change does not affect this run.
    val feedback = (owner.source as ListenerHolder).listener
    if (feedback != null) {
      val submitter = FeedbackSubmitter(owner.factory, feedback)
      val scope = owner.factory.scope
      // The submitter's result is cast to a Retrofit Response inside the block the scope turns
      // into a flow.
      val flow = scope.asFlow { submitter.submit() as retrofit2.Response<*> }
      FlowUtils.forward(flow, collector)
    } else {
      // No submission is attempted on this path.
      collector.emit(ErrorResult(Exception("Missing vehicle feedback")))
    }
  }
}
