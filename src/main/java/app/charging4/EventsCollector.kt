package app.charging4

import app.action3.FlowHelper
import app.zensania.LegalDocumentsFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The links screen's loader ([HomeViewModel] runs it when built): the Plug & Charge legal documents' loadable data
 * (the provider's flow) goes to the view model's onLegalDocuments (ViewModelCallbackAdapter index 3), which turns
 * it into the screen's links.
 */
class EventsCollector(
    private val flowProvider: LegalDocumentsFlowProvider,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.asFlow(flowProvider).collect(ViewModelCallbackAdapter(viewModel, 3))
    }
}
